/*
 * Closes the open mall store drop-down when the reset view is tapped; the tab flags are left as
 * they are.
 */
package com.campus.fragment;

import android.view.View;

class MallStoreResetClickListener implements View.OnClickListener {

	final MallStoreFragment fragment;
	MallStoreResetClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.hideDropDown();
	}

}
