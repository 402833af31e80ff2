/*
 * Guards the comment action on the activity details screen: with no signed-in user a click opens
 * the login screen, otherwise it opens the comment input as a new comment.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ActivityDetailsLoginClickListener implements View.OnClickListener {

    final ActivityDetailsActivity activity;

    ActivityDetailsLoginClickListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // Clearing isReplying makes the input a plain comment rather than a reply, and the
            // input layout is shown in place of the comment text view.
            activity.isReplying = false;
            activity.commentText.setVisibility(View.GONE);
            activity.commentLayout.setVisibility(View.VISIBLE);
        }
    }
}
