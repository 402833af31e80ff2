/*
 * Error listener for the address save request; it prints the Volley error's stack trace and shows
 * nothing to the user.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditAddressSaveErrorListener implements Response.ErrorListener {
    final EditAddressActivity activity;

    EditAddressSaveErrorListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
