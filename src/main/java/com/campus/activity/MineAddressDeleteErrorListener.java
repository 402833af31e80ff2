/*
 * Handles a failed address-delete request by printing its stack trace. The address list is left
 * untouched.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineAddressDeleteErrorListener implements Response.ErrorListener {

    final MineAddressActivity activity;

    MineAddressDeleteErrorListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
