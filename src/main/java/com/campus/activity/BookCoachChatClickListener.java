/*
 * Opens a private RongIM chat with the shown coach. A user who is not logged in is sent to
 * LoginActivity instead.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class BookCoachChatClickListener implements View.OnClickListener {

    final BookCoachActivity activity;

    BookCoachChatClickListener(BookCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null == activity.userManager.getCurrentUser()) {
            Intent intentLogin = new Intent(activity, LoginActivity.class);
            // Request code 6400 lets the activity recognise the login result among its other
            // results.
            activity.startActivityForResult(intentLogin, 6400);
        } else {
            // The chat target id is the coach's id prefixed with dc_, and the coach's name is
            // passed as the chat title.
            RongIM.getInstance().startPrivateChat(activity, "dc_" + activity.coachInfo.id, activity.coachInfo.name);
        }
    }
}
