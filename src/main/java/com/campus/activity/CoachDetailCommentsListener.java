/*
 * Opens SchoolCommentListActivity for this coach's comments, flagging the request with isCoach
 * true and passing coachId as "coach_id".
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CoachDetailCommentsListener implements
		View.OnClickListener {

	final CoachDetailActivity activity;

	CoachDetailCommentsListener(
			CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(activity,
				SchoolCommentListActivity.class);
		Bundle bu = new Bundle();
		bu.putBoolean("isCoach", true);
		bu.putString("coach_id", activity.coachId);
		it.putExtras(bu);
		activity.startActivity(it);
	}
}
