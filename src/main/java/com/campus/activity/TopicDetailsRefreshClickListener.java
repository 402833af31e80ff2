/*
 * A click only calls TopicDetailsActivity.submitComment; no refreshing is done here, whatever the
 * class name suggests.
 */
package com.campus.activity;

import android.view.View;

class TopicDetailsRefreshClickListener implements View.OnClickListener {
    final TopicDetailsActivity activity;

    TopicDetailsRefreshClickListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
