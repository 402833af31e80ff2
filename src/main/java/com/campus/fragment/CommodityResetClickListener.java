/*
 * Click handler that only hides the commodity fragment's open drop-down panel.
 */
package com.campus.fragment;

import android.view.View;

class CommodityResetClickListener implements View.OnClickListener {

	final CommodityFragment fragment;

	CommodityResetClickListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideDropDown();
	}
}
