/*
 * Toggles the distance drop-down from the in-list filter bar, using isRefreshing as the open
 * marker: one click shows distancePanel and the next hides it.
 */
package com.campus.fragment;

import android.view.View;

class CommodityInDistanceListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityInDistanceListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.resetFilterViews();
		// Already open: hide it and clear all three flags, so no panel is marked open.
		if (this.fragment.isRefreshing) {
			this.fragment.hideDropDown();
			this.fragment.isLoading = false;
			this.fragment.isRefreshing = false;
			this.fragment.hasMore = false;
			return;
		}
		this.fragment.showDropDown(this.fragment.distancePanel, this.fragment.distanceFilterButton, this.fragment.stickyDistanceButton, this.fragment.distanceFilterButton.getTypeText(), "In", "Distance");
		this.fragment.isLoading = false;
		this.fragment.isRefreshing = true;
		this.fragment.hasMore = false;
	}
}
