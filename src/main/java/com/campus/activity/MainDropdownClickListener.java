/*
 * Opens the publish popup anchored to publishButton.
 */
package com.campus.activity;

import android.view.View;

class MainDropdownClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainDropdownClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showPublishPopup(activity.publishButton);
    }
}
