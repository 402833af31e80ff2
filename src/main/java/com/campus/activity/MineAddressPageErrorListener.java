/*
 * Handles a failed address-list request by printing its stack trace. The list shown is left as it
 * was.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineAddressPageErrorListener implements Response.ErrorListener {

    final MineAddressActivity activity;

    MineAddressPageErrorListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
