/*
 * Keeps a reference to its TopicAdapter, but onClick reads neither it nor the view, so a tap
 * changes nothing.
 */
package com.campus.adapter;

import android.view.View;

/**
 * Click handler for the forward view; its body performs no action.
 */
class TopicForwardClickListener implements View.OnClickListener {
	final TopicAdapter adapter;

	TopicForwardClickListener(TopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		
	}

}
