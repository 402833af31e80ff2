/*
 * Click handler that closes the ActivityTypeActivity screen it was built with by calling finish on
 * it.
 */
package com.campus.activity;

import android.view.View;

class ActivityTypeCloseListener implements View.OnClickListener {

    final ActivityTypeActivity activity;

    ActivityTypeCloseListener(final ActivityTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
