/*
 * Forwards every click to praiseActivity on the held ActivityDetailsActivity; the clicked view is
 * never consulted.
 */
package com.campus.activity;

import android.view.View;

class ActivityDetailsJoinClickListener implements android.view.View.OnClickListener {
    final ActivityDetailsActivity activity;

    ActivityDetailsJoinClickListener(ActivityDetailsActivity activitydetailsactivity) {
        activity = activitydetailsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.praiseActivity();
    }
}
