/*
 * Closes the publish popup first, then opens the screen for publishing a topic.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MainPublishTopicClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPublishTopicClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.publishPopup.dismiss();
        Intent intent = new Intent(activity, PublishTopicActivity.class);
        activity.startActivity(intent);
    }
}
