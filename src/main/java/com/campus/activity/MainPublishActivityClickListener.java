/*
 * Closes the publish popup first, then opens the screen for publishing an activity.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MainPublishActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainPublishActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.publishPopup.dismiss();
        Intent intent = new Intent(activity, PublishActivityActivity.class);
        activity.startActivity(intent);
    }
}
