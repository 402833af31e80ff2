/*
 * Toggles the commodity type drop-down from the sticky filter button, anchored on stickyTypeButton
 * with "Out". The drop-down layout is realigned to the sticky bar before toggling.
 */
package com.campus.fragment;

import android.view.View;

class CommodityTypeToggleListener implements View.OnClickListener {

	final CommodityFragment fragment;

	CommodityTypeToggleListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 根据SticyFilterLayout是否可见来调整RefreshLayout的顶部间距
		fragment.adjustDropDownLayout(fragment.stickyFilterBar, fragment.refreshLayout);
		// 重置所有过滤面板的选择指示
		fragment.resetFilterViews();
		// isLoading is the same panel-open flag the in-list toggle uses, so either button closes a
		// panel that the other one opened.
		if (fragment.isLoading) { // 如果当前正在打开过滤面板
			// 则关闭过滤面板
			fragment.hideDropDown();
			fragment.isLoading = false;
			fragment.isRefreshing = false;
			fragment.hasMore = false;
		} else { // 如果当前没有打开过滤面板
			// 打开上下文过滤面板
			fragment.showDropDown(fragment.typePanel, fragment.stickyTypeButton, fragment.typeFilterButton,
					fragment.stickyTypeButton.getTypeText(), "Out", "Type");
			fragment.isLoading = true;
			fragment.isRefreshing = false;
			fragment.hasMore = false;
		}

	}
}
