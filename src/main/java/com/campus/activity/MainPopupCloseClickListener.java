/*
 * Closes the publish popup when its close view is tapped.
 */
package com.campus.activity;

import android.view.View;

class MainPopupCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPopupCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.publishPopup.dismiss();
    }
}
