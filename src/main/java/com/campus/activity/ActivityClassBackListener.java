/*
 * Click handler that closes the activity-class screen by calling finish on the
 * ActivityClassActivity it was built with.
 */
package com.campus.activity;

import android.view.View;

class ActivityClassBackListener implements View.OnClickListener {
    final ActivityClassActivity activity;

    ActivityClassBackListener(ActivityClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
