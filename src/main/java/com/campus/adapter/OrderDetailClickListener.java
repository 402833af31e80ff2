/*
 * Click handler that calls the OrderAdapter listener's onDetailClick with the row position fixed
 * at construction, if a listener is set.
 */
package com.campus.adapter;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
	private final OrderAdapter adapter;
	private final int position;
	
	OrderDetailClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
	}

	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onDetailClick(position);
		}
	}

}
