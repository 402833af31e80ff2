/*
 * Opens the comment list for the driving school shown on the detail screen, passing the whole
 * school object as a serializable extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DrivingCommentClickListener implements View.OnClickListener {
    final DrivingSchoolDetailActivity activity;

    DrivingCommentClickListener(DrivingSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, SchoolCommentListActivity.class);
        Bundle perBundle = new Bundle();
        // isCoach is always false from this screen; schoolInfo is put as is, so it is null until
        // the detail response has set it.
        perBundle.putBoolean("isCoach", false);
        perBundle.putSerializable("schoolInfo", activity.schoolInfo);
        intent.putExtras(perBundle);
        activity.startActivity(intent);
    }
}
