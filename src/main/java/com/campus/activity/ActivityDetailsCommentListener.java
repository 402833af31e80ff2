/*
 * Reacts to taps inside the comment list of ActivityDetailsActivity by writing reply state
 * straight into that activity's fields. Each reply path checks for a signed-in user and opens
 * LoginActivity when there is none. Otherwise it records the target user id and the tapped
 * comment's id, sets isReplying, and swaps the commentText view out for the commentLayout input.
 * The last tap wins, because each one overwrites the fields set by the one before.
 */
package com.campus.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.adapter.CommentAdapter;

class ActivityDetailsCommentListener implements CommentAdapter.OnCommentActionListener {

    final ActivityDetailsActivity activity;

    ActivityDetailsCommentListener(ActivityDetailsActivity activitydetailsActivity) {
        this.activity = activitydetailsActivity;
    }

    @Override
    public void onReplyIconClick(int position, String destUserId) {
        // A null current user means nobody is signed in, so the login screen opens and no reply
        // state changes.
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.commentText.setVisibility(View.VISIBLE);
            activity.commentLayout.setVisibility(View.GONE);
            // oldUserId holds the target user id and parentId holds the tapped comment's id.
            activity.oldUserId = destUserId;
            // position is used directly as an index into commentList, so it must be a valid index
            // into that list or get throws.
            activity.parentId = activity.commentList.get(position).id;
            activity.isReplying = true;
            activity.commentText.setVisibility(View.GONE);
            activity.commentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserNameClick(String destUserId) {
        // Name and avatar taps only log the user id; no navigation happens.
        Log.i("asdfasdfasdfasdf", destUserId);
    }

    @Override
    public void onUserIconClick(String destUserId) {
        Log.i("asdfasdfasdfasdf", destUserId);
    }

    @Override
    public void onReplyChildClick(int position, String destUserId) {
        // Unlike the other reply paths, the target ids and the visibility swap are written before
        // the login check, so they change even when the login screen opens.
        activity.oldUserId = destUserId;
        activity.parentId = activity.commentList.get(position).id;
        activity.commentText.setVisibility(View.VISIBLE);
        activity.commentLayout.setVisibility(View.GONE);
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // Replying is only turned on when the target differs from the stored user_id
            // preference. For the signed-in user's own comment, commentText stays shown and
            // isReplying keeps its previous value.
            if (!activity.oldUserId.equals(CampusApplication.preferences.getString("user_id", ""))) {
                activity.isReplying = true;
                activity.commentText.setVisibility(View.GONE);
                activity.commentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCommentTextClick(int position, String destUserId) {
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.commentText.setVisibility(View.VISIBLE);
            activity.commentLayout.setVisibility(View.GONE);
            activity.oldUserId = destUserId;
            activity.parentId = activity.commentList.get(position).id;
            activity.isReplying = true;
            activity.commentText.setVisibility(View.GONE);
            activity.commentLayout.setVisibility(View.VISIBLE);
        }
    }
}
