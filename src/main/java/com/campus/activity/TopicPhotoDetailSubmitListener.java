/*
 * Click handler that removes the photo on screen through removeCurrentPhoto, but only while the
 * shared AppConstants.TOPIC_IMAGE_LIST holds at least one image.
 */
package com.campus.activity;

import android.view.View;

import app.config.AppConstants;

class TopicPhotoDetailSubmitListener implements View.OnClickListener {

    final TopicPhotoDetailActivity activity;

    TopicPhotoDetailSubmitListener(final TopicPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty list the tap does nothing, so removal is never attempted on zero images.
        if (AppConstants.TOPIC_IMAGE_LIST.size() > 0) {
            activity.removeCurrentPhoto();
        }
    }
}
