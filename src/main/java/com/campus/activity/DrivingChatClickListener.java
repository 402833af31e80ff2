/*
 * Starts a RongIM private chat with the driving school shown on the detail screen, sending a user
 * who is not logged in to the login screen instead.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class DrivingChatClickListener implements View.OnClickListener {
    final DrivingSchoolDetailActivity activity;

    DrivingChatClickListener(DrivingSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no current user, the login screen opens for a result with request code 6400, which
        // comes back to the detail activity's onActivityResult.
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 6400);
        } else if (activity.schoolInfo != null) {
            // The chat target id is driver_ followed by the school id, and the school name is
            // passed as the chat title.
            RongIM.getInstance().startPrivateChat(activity, "driver_" + activity.schoolInfo.id, activity.schoolInfo.name);
        }
    }
}
