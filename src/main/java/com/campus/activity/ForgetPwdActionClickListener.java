/*
 * Forwards a tap on the reset action to the activity's validateAndResetPwd.
 */
package com.campus.activity;

import android.view.View;

class ForgetPwdActionClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdActionClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndResetPwd();
    }
}
