/*
 * Finishes the driving school details activity when its back view is clicked.
 */
package com.campus.activity;

import android.view.View;

class DrivingSchoolDetailsBackClickListener implements View.OnClickListener {
    final DrivingSchoolDetailsActivity activity;

    DrivingSchoolDetailsBackClickListener(DrivingSchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
