/*
 * Click handler that passes each tap to WithdrawActivity.requestVerifyCode.
 */
package com.campus.activity;

import android.view.View;

class WithdrawSubmitListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawSubmitListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
