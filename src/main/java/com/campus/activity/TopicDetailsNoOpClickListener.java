/*
 * Click listener bound to TopicDetailsActivity that swallows the click; setting it makes a view
 * clickable without any action.
 */
package com.campus.activity;

import android.view.View;

class TopicDetailsNoOpClickListener implements View.OnClickListener {

    final TopicDetailsActivity activity;

    TopicDetailsNoOpClickListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
