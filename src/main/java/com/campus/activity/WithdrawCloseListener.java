/*
 * Click handler that closes the WithdrawActivity screen by calling finish on the activity it
 * holds.
 */
package com.campus.activity;

import android.view.View;

class WithdrawCloseListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawCloseListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
