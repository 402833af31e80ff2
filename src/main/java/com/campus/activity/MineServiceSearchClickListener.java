/*
 * Starts SearchExpressActivity from MineServiceActivity on each click and passes no extras, so the
 * new screen receives no data from this one.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineServiceSearchClickListener implements View.OnClickListener {
	final MineServiceActivity activity;

	MineServiceSearchClickListener(MineServiceActivity mineServiceActivity) {
		activity = mineServiceActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				SearchExpressActivity.class);
		activity.startActivity(intent);
	}
}
