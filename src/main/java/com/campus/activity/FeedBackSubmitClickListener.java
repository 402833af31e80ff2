/*
 * Calls the feedback activity's validateAndSubmit on each click; any checks and sending happen in
 * that method.
 */
package com.campus.activity;

import android.view.View;

class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
