/*
 * Opens SchoolCommentActivity from a dialog button, passing a Bundle that says whether the comment
 * targets a coach, the coach id in that case, and the fragment's cached schoolHeaderInfo as a
 * Serializable.
 */
package com.campus.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.campus.activity.SchoolCommentActivity;

/**
 * 弹出评论内部类
 */
class CommentDialogClickListener implements DialogInterface.OnClickListener {
    final LearningStatusFragment fragment;
    private final int requestType;
    private final String coachId;

    CommentDialogClickListener(LearningStatusFragment learningStatusFragment, int i, String coachId) {
        this.fragment = learningStatusFragment;
        this.requestType = i;
        this.coachId = coachId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(fragment.getActivity(), SchoolCommentActivity.class);
        Bundle bundle = new Bundle();
        // Type 4 marks a school comment with no coach_id; every other type is a coach comment
        // carrying the coachId given at construction.
        if (requestType != 4) {
            bundle.putBoolean("isCoach", true);
            bundle.putString("coach_id", coachId);
        } else {
            bundle.putBoolean("isCoach", false);
        }

        bundle.putSerializable("schoolInfo", fragment.schoolHeaderInfo);

        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
