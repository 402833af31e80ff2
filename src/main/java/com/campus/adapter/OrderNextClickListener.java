/*
 * Forwards a tap on doNextText to OrderDeliveryAdapter's listener as onNextClick with the captured
 * row position; taps are ignored while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class OrderNextClickListener implements View.OnClickListener {
	final OrderDeliveryAdapter adapter;
	private final int position;

	OrderNextClickListener(OrderDeliveryAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onNextClick(position);
	}
}
