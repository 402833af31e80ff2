/*
 * Toggles the sort drop-down from the in-list filter bar, using hasMore as the open marker: one
 * click shows sortPanel with the in-list button's text, and the next hides it.
 */
package com.campus.fragment;

import android.view.View;

class CommoditySortInListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommoditySortInListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.resetFilterViews();
		// Already open: hide it and clear all three flags.
		if (this.fragment.hasMore) {
			this.fragment.hideDropDown();
			this.fragment.isLoading = false;
			this.fragment.isRefreshing = false;
			this.fragment.hasMore = false;
			return;
		}
		this.fragment.showDropDown(this.fragment.sortPanel, this.fragment.sortFilterButton, this.fragment.stickySortButton, this.fragment.sortFilterButton.getTypeText(), "In", "Sort");
		this.fragment.isLoading = false;
		this.fragment.isRefreshing = false;
		this.fragment.hasMore = true;
	}
}
