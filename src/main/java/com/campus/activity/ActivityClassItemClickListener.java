/*
 * Opens the details screen for a tapped row, passing that row's id from the host screen's
 * activities list under the key "activity_id".
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class ActivityClassItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityClassActivity activity;

	ActivityClassItemClickListener(ActivityClassActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or past the list size has no entry in activities, so the tap is ignored
		// instead of throwing on get.
		if (position >= activity.activities.size()) {
			return;
		}
		Intent intent = new Intent(activity, ActivityDetailsActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("activity_id", activity.activities.get(position).id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
