/*
 * Handles a pick in choosePopup for the number of diners. The chosen entry is shown with a "人"
 * suffix, stored as is in dinnerNum, and the popup closes.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class CommitOrderPeopleListener implements
		AdapterView.OnItemClickListener {

	final CommitOrderActivity activity;

	CommitOrderPeopleListener(
			CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		activity.dinnerPeopleView
				.setText(activity.chooseItems
						.get(position) + "人");
		activity.dinnerNum = activity.chooseItems
				.get(position);
		activity.choosePopup.dismiss();
	}
}
