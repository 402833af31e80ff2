/*
 * Click handler on the topic detail screen that calls TopicDetailsActivity.praiseTopic, leaving
 * all of the work to that method.
 */
package com.campus.activity;

import android.view.View;

class TopicDetailsActionClickListener implements View.OnClickListener {
    final TopicDetailsActivity activity;

    TopicDetailsActionClickListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.praiseTopic();
    }
}
