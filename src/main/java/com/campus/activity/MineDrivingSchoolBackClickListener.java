/*
 * Closes the driving-school screen by finishing MineDrivingSchoolActivity when the back control is
 * clicked.
 */
package com.campus.activity;

import android.view.View;

class MineDrivingSchoolBackClickListener implements View.OnClickListener {

    final MineDrivingSchoolActivity activity;

    MineDrivingSchoolBackClickListener(MineDrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
