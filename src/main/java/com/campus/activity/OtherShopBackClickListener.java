/*
 * Closes the other-shop screen by finishing its activity when the attached back view is clicked.
 */
package com.campus.activity;

import android.view.View;

class OtherShopBackClickListener implements View.OnClickListener {

	final OtherShopActivity activity;

	OtherShopBackClickListener(final OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}
