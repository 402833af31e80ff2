/*
 * Click handler that closes the TopicPhotoDetailActivity screen by calling finish on the activity
 * it holds.
 */
package com.campus.activity;

import android.view.View;

class TopicPhotoDetailCloseListener implements View.OnClickListener {

    final TopicPhotoDetailActivity activity;

    TopicPhotoDetailCloseListener(final TopicPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
