/*
 * Click handler that asks the photo activity to delete a photo, but only when the static
 * AppConstants.PUBLISH_IMAGE_LIST is not empty.
 */
package com.campus.activity;

import android.view.View;

import app.config.AppConstants;

class PhotoConfirmClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoConfirmClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppConstants.PUBLISH_IMAGE_LIST.size() > 0) {
            activity.deletePhoto();
        }
    }
}
