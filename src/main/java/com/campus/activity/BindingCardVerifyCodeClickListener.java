package com.campus.activity;

import android.view.View;

/**
 * Despite its name, this click validates the form and submits it.
 */
class BindingCardVerifyCodeClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardVerifyCodeClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
