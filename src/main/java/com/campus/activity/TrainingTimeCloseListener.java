/*
 * Click handler that closes the TrainingTimeActivity screen by calling finish on the activity it
 * holds.
 */
package com.campus.activity;

import android.view.View;

class TrainingTimeCloseListener implements View.OnClickListener {

    final TrainingTimeActivity activity;

    TrainingTimeCloseListener(final TrainingTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
