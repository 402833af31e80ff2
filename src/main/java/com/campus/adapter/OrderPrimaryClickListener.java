/*
 * Forwards a tap on doText to OrderDeliveryAdapter's listener as onMainClick with the captured row
 * position; taps are ignored while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class OrderPrimaryClickListener implements View.OnClickListener {
	final OrderDeliveryAdapter adapter;
	private final int position;

	OrderPrimaryClickListener(OrderDeliveryAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onMainClick(position);
	}
}
