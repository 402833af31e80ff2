/*
 * Opens the login screen from the mine fragment whenever its view is tapped, with no extras and no
 * check of the current user.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.LoginActivity;

/**
 * 跳转登录
 */
class MineFragmentLoginClickListener implements View.OnClickListener {
	final MineFragment fragment;
	MineFragmentLoginClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
		fragment.startActivity(intent);
	}

}
