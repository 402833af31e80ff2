/*
 * Click handler that closes the WithdrawRecordingActivity screen by calling finish on the activity
 * it holds.
 */
package com.campus.activity;

import android.view.View;

class WithdrawRecordingCloseListener implements View.OnClickListener {

    final WithdrawRecordingActivity activity;

    WithdrawRecordingCloseListener(final WithdrawRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
