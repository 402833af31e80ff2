/*
 * Finishes the driving school detail activity when its back view is clicked.
 */
package com.campus.activity;

import android.view.View;

class DrivingSchoolDetailBackClickListener implements View.OnClickListener {
    final DrivingSchoolDetailActivity activity;

    DrivingSchoolDetailBackClickListener(DrivingSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
