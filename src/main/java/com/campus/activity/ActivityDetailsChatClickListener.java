/*
 * Opens a private chat with the publisher of the shown activity, or, when nobody is logged in,
 * starts the login screen for a result with request code 6400.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class ActivityDetailsChatClickListener implements View.OnClickListener {

	final ActivityDetailsActivity activity;
	
	ActivityDetailsChatClickListener(ActivityDetailsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 未登录时先跳转登录页
		if (UserManager.getCurrentUser() == null) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 6400);
		} else if (activity.activityDetail != null) {
			// The chat target id is the publisher's id prefixed with "user_"; nothing happens
			// while activityDetail is still null.
			RongIM.getInstance().startPrivateChat(activity,
					"user_" + activity.activityDetail.User.id,
					activity.activityDetail.User.nick);
		}
	}

}
