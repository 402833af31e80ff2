/*
 * Starts VersionActivity from MoreActivity on each click of the bound view, without passing any
 * extras.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MoreVersionClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreVersionClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, VersionActivity.class);
		activity.startActivity(intent);
	}
}
