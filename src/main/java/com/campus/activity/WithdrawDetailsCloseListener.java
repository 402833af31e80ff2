/*
 * Click handler that closes the WithdrawDetailsActivity screen by calling finish on the activity
 * it holds.
 */
package com.campus.activity;

import android.view.View;

class WithdrawDetailsCloseListener implements View.OnClickListener {

    final WithdrawDetailsActivity activity;

    WithdrawDetailsCloseListener(final WithdrawDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
