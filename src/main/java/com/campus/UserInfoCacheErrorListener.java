/*
 * Error listener for IMManager.fetchUserInfo; it prints the stack trace and changes nothing, so no
 * user is saved or refreshed.
 */
package com.campus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoCacheErrorListener implements Response.ErrorListener {

    final IMManager manager;

    UserInfoCacheErrorListener(IMManager manager) {
        this.manager = manager;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
