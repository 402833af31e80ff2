/*
 * Click handler that calls the MineTopicAdapter listener's onDeleteClick with the row position
 * fixed at construction, if a listener is set.
 */
package com.campus.adapter;

import android.view.View;

class TopicDeleteClickListener implements View.OnClickListener {
	private final MineTopicAdapter adapter;
	private final int position;
	
	TopicDeleteClickListener(MineTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onDeleteClick(position);
		}
	}

}
