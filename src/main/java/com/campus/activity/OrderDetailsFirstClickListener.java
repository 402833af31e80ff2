/*
 * Routes a click on the first action view of the order details screen to confirmReceipt and holds
 * no state.
 */
package com.campus.activity;

import android.view.View;

class OrderDetailsFirstClickListener implements View.OnClickListener {

	final OrderDetailsActivity activity;

	OrderDetailsFirstClickListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.confirmReceipt();
	}

}
