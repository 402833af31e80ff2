/*
 * Same as the image listener but for the class name: the adapter's listener is read at click time,
 * and a null one ignores the tap.
 */
package com.campus.adapter;

import android.view.View;

class ClassNameClickListener implements View.OnClickListener {
	final ActivityClassAdapter adapter;
	private final int position;

	ClassNameClickListener(ActivityClassAdapter adapter, int position) {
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
