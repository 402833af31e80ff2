/*
 * Volley error callback for the send-code request. It only prints the stack trace, so no countdown
 * starts.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 发送验证码错误
 *
 */
class SendCodeErrorListener implements Response.ErrorListener {

    final ForgetPwdActivity activity;

    SendCodeErrorListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        arg0.printStackTrace();
    }

}
