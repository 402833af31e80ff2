/*
 * Routes a click on the second action view of the order details screen to cancelOrder and holds no
 * state.
 */
package com.campus.activity;

import android.view.View;

class OrderDetailsSecondClickListener implements View.OnClickListener {

	final OrderDetailsActivity activity;

	OrderDetailsSecondClickListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.cancelOrder();
	}

}
