/*
 * Click handler that only hides the food fragment's drop-down panel, without changing filters or
 * reloading.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 上下文对话框取消选择监听类
 */
class DeliciousFoodRefreshClickListener implements View.OnClickListener {

	final DeliciousFoodFragment fragment;

	DeliciousFoodRefreshClickListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideDropDown();
	}
}
