/*
 * Forwards every click to submitComment on the held ActivityDetailsActivity; the clicked view is
 * never consulted.
 */
package com.campus.activity;

import android.view.View;

class ActivityDetailsEditClickListener implements android.view.View.OnClickListener {
    final ActivityDetailsActivity activity;

    ActivityDetailsEditClickListener(ActivityDetailsActivity activitydetailsactivity) {
        activity = activitydetailsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitComment();
    }
}
