/*
 * Forwards a tap on the next button to the activity's validatePhoneAndSendCode.
 */
package com.campus.activity;

import android.view.View;

class ForgetPwdNextClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdNextClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validatePhoneAndSendCode();
    }

}
