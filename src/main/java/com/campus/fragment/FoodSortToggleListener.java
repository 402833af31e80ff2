/*
 * Toggles the food sort drop-down after hiding all panels. isLoadingMore serves as the sort
 * panel's open flag and isRefreshing as the all-shopping panel's. Opening one clears the other's
 * flag, and a tap on the open panel's button closes it.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 排序按钮监听类
 */
class FoodSortToggleListener implements View.OnClickListener {

	final DeliciousFoodFragment fragment;

	FoodSortToggleListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideAllPanels();
		if (fragment.isLoadingMore) { // 如果当前正在打开过滤面板
			// 则关闭过滤面板
			fragment.hideDropDown();

			fragment.isRefreshing = false;
			fragment.isLoadingMore = false;
		} else { // 如果当前没有打开过滤面板
			// 打开上下文过滤面板
			fragment.showDropDown(fragment.sortScroll, fragment.sortButton, fragment.sortButton.getTypeText(),
					"Sort");

			fragment.isRefreshing = false;
			fragment.isLoadingMore = true;
		}
	}
}
