/*
 * Closes the school comment screen when its back control is tapped.
 */
package com.campus.activity;

import android.view.View;

class SchoolCommentBackClickListener implements View.OnClickListener {

    final SchoolCommentActivity activity;

    SchoolCommentBackClickListener(SchoolCommentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
