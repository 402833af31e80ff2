/*
 * Opens BookCoachActivity on click, passing the detail screen's current coachInfo under the
 * "coach_info" extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class CoachDetailBookListener implements View.OnClickListener {

	final CoachDetailActivity activity;

	CoachDetailBookListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,
				BookCoachActivity.class);
		intent.putExtra("coach_info",
				activity.coachInfo);
		activity.startActivity(intent);
	}
}
