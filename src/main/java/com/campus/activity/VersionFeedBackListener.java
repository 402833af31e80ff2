/*
 * Click handler that opens FeedBackActivity from VersionActivity. The version screen is not
 * finished, so going back returns to it.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class VersionFeedBackListener implements View.OnClickListener {

    final VersionActivity activity;

     VersionFeedBackListener(final VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }
}
