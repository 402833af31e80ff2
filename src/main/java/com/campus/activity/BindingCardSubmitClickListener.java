package com.campus.activity;

import android.view.View;

/**
 * Despite its name, this click requests a verification code.
 */
class BindingCardSubmitClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardSubmitClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
