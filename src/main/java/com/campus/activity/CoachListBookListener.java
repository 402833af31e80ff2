/*
 * Handles a book action from a coach row by opening BookCoachActivity with that row's coach as the
 * "coach_info" extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.util.Log;

import com.campus.adapter.CoachAdapter;

import java.io.Serializable;

class CoachListBookListener implements
		CoachAdapter.OnCoachActionListener {

	final CoachListActivity activity;

	CoachListBookListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBookClick(int index) {
		Intent intent = new Intent(activity,
				BookCoachActivity.class);
		Log.i("coach_id ====",
				activity.coachList.get(index).id);
		// The cast to Serializable picks the putExtra overload that stores the whole coach object.
		intent.putExtra("coach_info",
				(Serializable) activity.coachList
						.get(index));
		activity.startActivity(intent);
	}
}
