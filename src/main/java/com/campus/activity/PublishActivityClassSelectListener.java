/*
 * Applies a type chosen in the grid: it shows the type's name, stores its ac_id as activityClassId
 * and hides the grid again.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.campus.adapter.PublishClassAdapter;

class PublishActivityClassSelectListener implements PublishClassAdapter.OnClassClickListener {

	final PublishActivityActivity activity;
	
	PublishActivityClassSelectListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClassSelected(int position) {
		// position indexes activityTypes, so the grid's items must follow that list's order.
		activity.typeView.setText(activity.activityTypes.get(position).name);
		activity.activityClassId = activity.activityTypes.get(position).ac_id;
		Log.i("asdfasdfasdfasdf", activity.activityClassId);
		activity.typeGridView.setVisibility(View.GONE);
	}
}
