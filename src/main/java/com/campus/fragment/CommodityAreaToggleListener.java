/*
 * Toggles the commodity fragment's type drop-down from the in-list filter button. isLoading serves
 * as the panel-open flag: when it is set, the panel is hidden and the flag is cleared. Otherwise
 * the panel opens anchored on typeFilterButton with "In" and the flag is set. isRefreshing and
 * hasMore are cleared in both cases.
 */
package com.campus.fragment;

import android.view.View;

class CommodityAreaToggleListener implements View.OnClickListener {

	final CommodityFragment fragment;

	CommodityAreaToggleListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 重置所有过滤面板的选择指示
		fragment.resetFilterViews();
		if (fragment.isLoading) { // 如果当前正在打开过滤面板
			// 则关闭过滤面板
			fragment.hideDropDown();
			fragment.isLoading = false;
			fragment.isRefreshing = false;
			fragment.hasMore = false;
		} else { // 如果当前没有打开过滤面板
			// 打开上下文过滤面板
			fragment.showDropDown(fragment.typePanel, fragment.typeFilterButton, fragment.stickyTypeButton,
					fragment.typeFilterButton.getTypeText(), "In", "Type");
			fragment.isLoading = true;
			fragment.isRefreshing = false;
			fragment.hasMore = false;
		}

	}
}
