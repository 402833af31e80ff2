/*
 * Reports a tap on a goods row's add-to-cart control by passing the row position, fixed at
 * construction, to the adapter's addCartListener.
 */
package com.campus.adapter;

import android.view.View;

class ShopGoodsAddCartClickListener implements View.OnClickListener {
	final ShopGoodsAdapter adapter;
	private final int position;
	ShopGoodsAddCartClickListener(ShopGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is ignored.
		if (adapter.addCartListener != null) {
			adapter.addCartListener.onAddCart(position);
		}
	}
}
