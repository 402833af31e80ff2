/*
 * Handles a failed campus list request in the address editor by printing the Volley error's stack
 * trace only.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditAddressDistrictErrorListener implements Response.ErrorListener {
    final EditAddressActivity activity;

    EditAddressDistrictErrorListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
