/*
 * On any Volley failure of the token request, the login flow ends through closePage.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginTokenErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginTokenErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        activity.closePage();
    }
}
