package com.campus.fragment;

import android.view.View;

/**
 * Toggles select-all for the deli cart.
 */
class CartRetryClickListener implements View.OnClickListener {

	final CartDeliFoodFragment fragment;

	CartRetryClickListener(final CartDeliFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		this.fragment.toggleSelectAll();
	}

}
