/*
 * Toggles the food fragment's all-shopping drop-down after hiding all panels. isRefreshing marks
 * this panel as open. isLoadingMore, the sort panel's flag, is cleared, so a later tap on sort
 * opens its panel rather than closing.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 全部按钮监听类
 */
class FoodAllTypeToggleListener implements View.OnClickListener {

	final DeliciousFoodFragment fragment;


	FoodAllTypeToggleListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideAllPanels();
		if (fragment.isRefreshing) { // 如果当前正在打开过滤面板
			// 则关闭过滤面板
			fragment.hideDropDown();

			fragment.isRefreshing = false;
			fragment.isLoadingMore = false;
		} else { // 如果当前没有打开过滤面板
			// 打开上下文过滤面板
			fragment.showDropDown(fragment.allShoppingScroll, fragment.allShoppingButton, fragment.allShoppingButton.getTypeText(),
					"AllShopping");

			fragment.isRefreshing = true;
			fragment.isLoadingMore = false;
		}
	}
}
