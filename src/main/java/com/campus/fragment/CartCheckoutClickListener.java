/*
 * Click handler that calls commitOrder on its CartFragment, whichever view was clicked.
 */
package com.campus.fragment;

import android.view.View;

class CartCheckoutClickListener implements View.OnClickListener {

	final CartFragment fragment;

	CartCheckoutClickListener(final CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		this.fragment.commitOrder();
	}

}
