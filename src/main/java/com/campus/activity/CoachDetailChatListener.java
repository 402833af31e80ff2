/*
 * On click, sends a signed-out user to LoginActivity for a result, and otherwise opens a RongIM
 * private chat with the loaded coach.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class CoachDetailChatListener implements View.OnClickListener {

	final CoachDetailActivity activity;

	CoachDetailChatListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.app.getCurrentUser() == null) {
			Intent it = new Intent(activity,
					LoginActivity.class);
			activity.startActivityForResult(it,
					6400);
		} else if (activity.coachInfo != null) {
			// The chat target id is the coach id with "dc_" in front, and the coach name is used
			// as the title; nothing happens while coachInfo is still null.
			RongIM.getInstance().startPrivateChat(
					activity,
					"dc_"
							+ activity.coachInfo.id,
					activity.coachInfo.name);
		}
	}
}
