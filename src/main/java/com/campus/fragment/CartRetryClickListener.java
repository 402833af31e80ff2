/*
 * Bound to one CartFragment and calls only its toggleSelectAll, whichever view was clicked.
 */
package com.campus.fragment;

import android.view.View;

/**
 * Toggles select-all for a cart tab.
 */
class CartRetryClickListener implements View.OnClickListener {

	final CartFragment fragment;

	CartRetryClickListener(final CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		this.fragment.toggleSelectAll();
	}

}
