/*
 * Opens DrivingSchoolDetailActivity for the school shown, passing its header id as "driving_id".
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineDrivingSchoolDetailClickListener implements View.OnClickListener {

    final MineDrivingSchoolActivity activity;

    MineDrivingSchoolDetailClickListener(MineDrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                DrivingSchoolDetailActivity.class);
        // schoolInfo and its mSchoolHeaderInfo must be set before a click, or this line throws
        // NullPointerException.
        intent.putExtra("driving_id",
                activity.schoolInfo.mSchoolHeaderInfo.id);
        activity.startActivity(intent);
    }
}
