/*
 * Toggles the distance drop-down from the sticky filter bar. It first adjusts the drop-down layout
 * against stickyFilterBar and refreshLayout, then shows or hides distancePanel using isRefreshing
 * as the open marker.
 */
package com.campus.fragment;

import android.view.View;

class CommodityOutDistanceListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityOutDistanceListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.adjustDropDownLayout(this.fragment.stickyFilterBar, this.fragment.refreshLayout);
		this.fragment.resetFilterViews();
		if (this.fragment.isRefreshing) {
			this.fragment.hideDropDown();
			this.fragment.isLoading = false;
			this.fragment.isRefreshing = false;
			this.fragment.hasMore = false;
			return;
		}
		// Unlike the in-list version, the sticky button is passed first and supplies the current
		// text, with the Out tag.
		this.fragment.showDropDown(this.fragment.distancePanel, this.fragment.stickyDistanceButton, this.fragment.distanceFilterButton, this.fragment.stickyDistanceButton.getTypeText(), "Out", "Distance");
		this.fragment.isLoading = false;
		this.fragment.isRefreshing = true;
		this.fragment.hasMore = false;
	}
}
