/*
 * Finishes the order details activity when the attached back view is clicked; the class keeps no
 * state.
 */
package com.campus.activity;

import android.view.View;

class OrderDetailsBackClickListener implements View.OnClickListener {

	final OrderDetailsActivity activity;

	OrderDetailsBackClickListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}
