/*
 * Passes the click to BindingCardActivity.requestVerifyCode. This listener neither disables the
 * button nor starts a countdown itself.
 */
package com.campus.activity;

import android.view.View;

/**
 * Requests a verification code.
 */
class BindingCardVerifyCodeClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardVerifyCodeClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
