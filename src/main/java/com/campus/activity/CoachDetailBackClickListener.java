/*
 * Closes CoachDetailActivity when the back view is clicked, returning to the previous screen.
 */
package com.campus.activity;

import android.view.View;

class CoachDetailBackClickListener implements View.OnClickListener {

    final CoachDetailActivity activity;

    CoachDetailBackClickListener(CoachDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
