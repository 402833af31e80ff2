/*
 * Click handler that passes each tap to WithdrawActivity.validateAndWithdraw.
 */
package com.campus.activity;

import android.view.View;

class WithdrawFetchListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawFetchListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndWithdraw();
    }
}
