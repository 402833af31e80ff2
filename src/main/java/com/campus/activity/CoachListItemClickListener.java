/*
 * Opens CoachDetailActivity for the tapped row, passing its coach id as "coach_id" together with
 * isReservation true.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CoachListItemClickListener implements
		AdapterView.OnItemClickListener {
	final CoachListActivity activity;

	CoachListItemClickListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		Intent it = new Intent(activity,
				CoachDetailActivity.class);
		Bundle bu = new Bundle();
		// The position indexes coachList directly, so rows must line up with list indices, with no
		// header rows ahead of them.
		bu.putString("coach_id",
				activity.coachList.get(position).id);
		bu.putBoolean("isReservation", true);
		it.putExtras(bu);
		activity.startActivity(it);
	}
}
