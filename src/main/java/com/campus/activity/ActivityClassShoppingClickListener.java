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
		activity.toggleMenu();
		if (activity.shoppingShown) {
			activity.hideShoppingPopup();
			activity.busy = false;
			activity.shoppingShown = false;

		} else {
			activity.showShoppingPopup(activity.shoppingItems, activity.typeView,
					activity.typeView.getTypeText(), "AllShopping");
			activity.busy = false;
			activity.shoppingShown = true;

		}
	}
}
