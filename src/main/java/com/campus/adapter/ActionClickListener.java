/*
 * Forwards a tap to the adapter's clickListener as onClassSelected, passing the row position
 * captured at construction; it does nothing while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final PublishClassAdapter adapter;
	private final int position;

	ActionClickListener(PublishClassAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null)
			adapter.clickListener.onClassSelected(position);
	}
}
