/*
 * Closes the school comment list screen when its back control is tapped.
 */
package com.campus.activity;

import android.view.View;

class SchoolCommentListBackClickListener implements View.OnClickListener {

    final SchoolCommentListActivity activity;

    SchoolCommentListBackClickListener(SchoolCommentListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
