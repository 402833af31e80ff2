/*
 * Opens CoachListActivity, with no extras, when the first row of the booking list is tapped; taps
 * on any other row do nothing.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.CoachListActivity;

class BookItemClickListener implements AdapterView.OnItemClickListener {

	final BookTrainingFragment fragment;

	BookItemClickListener(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			Intent intent = new Intent(
					this.fragment.getActivity(),
					CoachListActivity.class);
			this.fragment.startActivity(intent);
		}
	}

}
