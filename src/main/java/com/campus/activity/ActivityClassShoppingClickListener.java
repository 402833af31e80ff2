/*
 * Toggles the all-shopping drop-down on each click, using the activity's sortShown flag to choose
 * between hiding it and showing it.
 */
package com.campus.activity;

import android.view.View;

class ActivityClassShoppingClickListener implements View.OnClickListener {
	final ActivityClassActivity activity;

	ActivityClassShoppingClickListener(ActivityClassActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Runs before either branch, so the drop-down is reset whether it is about to open or
		// close.
		activity.resetDropDown();
		if (activity.sortShown) {
			activity.hideDropDown();
			activity.originalShown = false;
			activity.sortShown = false;

		} else {
			activity.showDropDown(activity.allShoppingScroll, activity.allShoppingButton,
					activity.allShoppingButton.getTypeText(), "AllShopping");
			activity.originalShown = false;
			activity.sortShown = true;

		}
	}
}
