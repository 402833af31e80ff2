/*
 * Volley error callback for the pay-password recovery request. It only prints the stack trace, so
 * the screen shows nothing when the request fails.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 找回支付密码错误
 */
class ForgetPayPwdErrorListener implements Response.ErrorListener {

    final ForgetPayPwdActivity activity;

    ForgetPayPwdErrorListener(ForgetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        arg0.printStackTrace();
    }

}
