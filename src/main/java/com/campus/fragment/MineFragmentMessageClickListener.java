/*
 * Opens the message screen for a logged-in user and the login screen otherwise, judged by whether
 * CampusApplication holds a current user.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.activity.LoginActivity;
import com.campus.activity.MineMessageActivity;

/**
 * 消息
 */
class MineFragmentMessageClickListener implements View.OnClickListener {
	final MineFragment fragment;
	MineFragmentMessageClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		if (CampusApplication.getInstance().getCurrentUser()==null) {
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
			// The return keeps the message screen from opening on top of login when no user is
			// set.
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), MineMessageActivity.class);
		fragment.startActivity(intent);
	}

}
