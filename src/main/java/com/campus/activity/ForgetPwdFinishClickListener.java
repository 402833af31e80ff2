/*
 * Closes the forgot-password screen when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

/**
 * 关闭
 *
 */
class ForgetPwdFinishClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdFinishClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
