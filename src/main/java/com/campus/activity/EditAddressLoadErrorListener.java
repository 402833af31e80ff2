/*
 * Error listener for an address editor load request; it only prints the Volley error's stack trace
 * and leaves the form as it is.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditAddressLoadErrorListener implements Response.ErrorListener {
    final EditAddressActivity activity;

    EditAddressLoadErrorListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
