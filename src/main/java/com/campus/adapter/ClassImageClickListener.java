/*
 * Forwards a tap on a class image to the activity class adapter's listener, with the row position
 * fixed when the row was bound.
 */
package com.campus.adapter;

import android.view.View;

class ClassImageClickListener implements View.OnClickListener {
	final ActivityClassAdapter adapter;
	private final int position;

	ClassImageClickListener(ActivityClassAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if (adapter.listener!=null) {
			adapter.listener.onItemClick(position);
		}
	}
}
