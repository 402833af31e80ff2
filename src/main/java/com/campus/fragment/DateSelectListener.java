/*
 * Forwards the checked position of the date list to the fragment's listener as the selected time;
 * nothing happens when no listener is set.
 */
package com.campus.fragment;

import com.campus.adapter.CheckableTextAdapter;

class DateSelectListener implements CheckableTextAdapter.ItemCheckListener {

	final DateFragment fragment;

	DateSelectListener(DateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemChecked(int position) {
		if (fragment.listener != null) {
			fragment.listener.onTimeSelected(position);
		}

	}

}
