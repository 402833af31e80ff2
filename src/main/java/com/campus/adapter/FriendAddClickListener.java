/*
 * Click handler that, if the NewFriendAdapter has a listener, calls its onCancelClick with the row
 * position fixed at construction.
 */
package com.campus.adapter;

import android.view.View;

class FriendAddClickListener implements View.OnClickListener {
	private final NewFriendAdapter adapter;
	private final int position;

	FriendAddClickListener(NewFriendAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onCancelClick(position);
		}
	}

}
