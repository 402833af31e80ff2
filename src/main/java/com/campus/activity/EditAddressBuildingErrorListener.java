/*
 * Handles a failed building list request in the address editor by printing the Volley error; the
 * building list is not changed here.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditAddressBuildingErrorListener implements Response.ErrorListener {
    final EditAddressActivity activity;

    EditAddressBuildingErrorListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
