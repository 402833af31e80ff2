/*
 * Click handler that opens the comment input on the topic detail screen for commenting on the
 * topic itself.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class TopicReplyClickListener implements View.OnClickListener {
    final TopicDetailsActivity activity;

    TopicReplyClickListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onClick(View v) {

        // Signed-out users are sent to LoginActivity instead, and the input stays closed.
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        } else {

            // Setting isReply to false switches the input from replying to a comment back to
            // commenting on the topic, whatever an earlier comment tap set.
            activity.isReply = false;
            activity.commentTip.setVisibility(View.GONE);
            activity.commentPart.setVisibility(View.VISIBLE);
        }
    }
}
