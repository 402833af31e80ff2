/*
 * Volley error callback for the express company request; it prints the stack trace and changes no
 * activity state.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchExpressErrorListener implements Response.ErrorListener {

    final SearchExpressActivity activity;

    SearchExpressErrorListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
