/*
 * Back button handler for the topic detail screen; a click finishes TopicDetailsActivity and
 * returns to the previous screen.
 */
package com.campus.activity;

import android.view.View;

class TopicDetailsBackListener implements View.OnClickListener {
    final TopicDetailsActivity activity;

    TopicDetailsBackListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
