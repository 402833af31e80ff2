/*
 * Handles a failed set-default request by printing its stack trace. The address list is not
 * changed.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineAddressSetDefaultErrorListener implements Response.ErrorListener {

    final MineAddressActivity activity;

    MineAddressSetDefaultErrorListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
