/*
 * Handles taps in the topic detail comment list by writing reply state into TopicDetailsActivity.
 * That state is oldUserId, replyPid and isReply, plus the visibility of the commentTip prompt and
 * the commentPart input. Every reply path needs a signed-in user and otherwise opens
 * LoginActivity. The handlers share the activity's fields directly, so each new reply tap
 * overwrites the previous target.
 */
package com.campus.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.adapter.CommentAdapter;

class TopicCommentActionListener implements CommentAdapter.OnCommentActionListener {

    final TopicDetailsActivity activity;

    TopicCommentActionListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onReplyIconClick(int position, String destUserId) {

        // With no current user, the login screen opens and neither the reply fields nor the input
        // area change.
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        } else {

            activity.commentPart.setVisibility(View.VISIBLE);
            activity.commentTip.setVisibility(View.GONE);
            activity.oldUserId = destUserId;
            // position indexes comments directly, so it has to match the adapter's row position in
            // that same list.
            activity.replyPid = activity.comments.get(position).id;
            activity.isReply = true;
            activity.commentTip
                    .setVisibility(View.GONE);
            activity.commentPart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserNameClick(String destUserId) {
        // Name and avatar taps only log the user id.
        Log.i("asdfasdfasdfasdf", destUserId);
    }

    @Override
    public void onUserIconClick(String destUserId) {
        Log.i("asdfasdfasdfasdf", destUserId);
    }

    @Override
    public void onReplyChildClick(int position, String destUserId) {
        // The target fields and the input area are set before the login check, so they change even
        // for a signed-out user.
        activity.oldUserId = destUserId;
        activity.replyPid = activity.comments.get(position).id;
        activity.commentPart.setVisibility(View.VISIBLE);
        activity.commentTip.setVisibility(View.GONE);
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // isReply is only set when the target is another user. For the signed-in user's own
            // comment, it keeps its previous value while the input area stays open from above.
            if (!activity.oldUserId
                    .equals(CampusApplication.preferences
                            .getString("user_id", ""))) {
                activity.isReply = true;
                activity.commentTip
                        .setVisibility(View.GONE);
                activity.commentPart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCommentTextClick(int position, String destUserId) {
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.commentPart.setVisibility(View.VISIBLE);
            activity.commentTip.setVisibility(View.GONE);
            activity.oldUserId = destUserId;
            activity.replyPid = activity.comments.get(position).id;
            activity.isReply = true;
            activity.commentTip
                    .setVisibility(View.GONE);
            activity.commentPart.setVisibility(View.VISIBLE);
        }
    }

}
