/*
 * Volley error callback for the password recovery request. It only prints the stack trace, so the
 * user gets no feedback when the request fails.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 找回密码错误
 *
 */
class ForgetPwdErrorListener implements Response.ErrorListener {

    final ForgetPwdActivity activity;

    ForgetPwdErrorListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        arg0.printStackTrace();
    }

}
