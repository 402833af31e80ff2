/*
 * Click handler that opens the dialer with the coach's number filled in; ACTION_DIAL only shows
 * the number and places no call itself.
 */
package com.campus.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the coach's phone number.
 */
class CoachDetailCallListener implements View.OnClickListener {
	final CoachDetailActivity activity;

	CoachDetailCallListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while coachInfo is null.
		if (activity.coachInfo == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.coachInfo.phone));
		activity.startActivity(intent);
	}
}
