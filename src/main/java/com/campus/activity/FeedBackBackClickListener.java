/*
 * Finishes the feedback activity when its back view is clicked; nothing is submitted.
 */
package com.campus.activity;

import android.view.View;

class FeedBackBackClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
