/*
 * Click handler for a region choice: it copies the tag's value onto both distance buttons and
 * closes the drop-down, but sets no filter field and starts no reload.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class CommodityRegionClickListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityRegionClickListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		NameValuePair nameValuePair = (NameValuePair) view.getTag();
		if (nameValuePair != null) {
			this.fragment.stickyDistanceButton.setText(nameValuePair.value);
			this.fragment.distanceFilterButton.setText(nameValuePair.value);
			this.fragment.hideDropDown();
		}
	}
}
