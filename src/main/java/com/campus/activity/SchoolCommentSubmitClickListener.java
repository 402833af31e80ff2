/*
 * Sends the written comment by calling submitComment on the comment screen when the submit control
 * is tapped.
 */
package com.campus.activity;

import android.view.View;

class SchoolCommentSubmitClickListener implements View.OnClickListener {

    final SchoolCommentActivity activity;

    SchoolCommentSubmitClickListener(SchoolCommentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.submitComment();
    }
}
