/*
 * Click handler that closes the VersionActivity screen by calling finish on the activity it holds.
 */
package com.campus.activity;

import android.view.View;

class VersionCloseListener implements View.OnClickListener {

    final VersionActivity activity;

     VersionCloseListener(final VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
