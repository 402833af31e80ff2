/*
 * Starts SendExpressActivity from MineServiceActivity on each click and passes no extras, so the
 * new screen receives no data from this one.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineServiceSendClickListener implements View.OnClickListener {
	final MineServiceActivity activity;

	MineServiceSendClickListener(MineServiceActivity mineServiceActivity) {
		activity = mineServiceActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				SendExpressActivity.class);
		activity.startActivity(intent);
	}
}
