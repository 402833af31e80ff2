/*
 * Click handler that finishes the photo activity, which closes the screen; it keeps no state of
 * its own.
 */
package com.campus.activity;

import android.view.View;

class PhotoCloseClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoCloseClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
