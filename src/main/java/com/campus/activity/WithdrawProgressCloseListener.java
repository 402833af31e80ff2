/*
 * Click handler that closes the WithdrawProgressActivity screen by calling finish on the activity
 * it holds.
 */
package com.campus.activity;

import android.view.View;

class WithdrawProgressCloseListener implements View.OnClickListener {

    final WithdrawProgressActivity activity;

    WithdrawProgressCloseListener(final WithdrawProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
