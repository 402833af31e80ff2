/*
 * Click handler that closes the photo detail screen by finishing its activity; no other state is
 * touched.
 */
package com.campus.activity;

import android.view.View;

class PhotoDetailCloseClickListener implements View.OnClickListener {
    final PhotoDetailActivity activity;

    PhotoDetailCloseClickListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
