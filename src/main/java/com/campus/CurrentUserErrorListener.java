/*
 * Volley error listener for current-user info requests; it only logs the error text under
 * CurrentUserHelper's tag.
 */
package com.campus;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CurrentUserErrorListener implements Response.ErrorListener {


    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(CurrentUserHelper.TAG, error.toString());

    }

}
