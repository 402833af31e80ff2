/*
 * Toggles the sort drop-down from the sticky filter bar. It adjusts the layout against
 * stickyFilterBar and refreshLayout first, and uses hasMore as the open marker.
 */
package com.campus.fragment;

import android.view.View;

class CommoditySortOutListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommoditySortOutListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.adjustDropDownLayout(this.fragment.stickyFilterBar, this.fragment.refreshLayout);
		this.fragment.resetFilterViews();
		if (this.fragment.hasMore) {
			this.fragment.hideDropDown();
			this.fragment.isLoading = false;
			this.fragment.isRefreshing = false;
			this.fragment.hasMore = false;
			return;
		}
		// The sticky button comes first and supplies the shown text, with the Out tag; hasMore
		// then marks the panel open.
		this.fragment.showDropDown(this.fragment.sortPanel, this.fragment.stickySortButton, this.fragment.sortFilterButton, this.fragment.stickySortButton.getTypeText(), "Out", "Sort");
		this.fragment.isLoading = false;
		this.fragment.isRefreshing = false;
		this.fragment.hasMore = true;
	}
}
