/*
 * Volley error callback for the commodity search request that only prints the error's stack trace
 * and leaves the activity's state untouched.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchCommodityErrorListener implements Response.ErrorListener {

    final SearchCommodityActivity activity;

    SearchCommodityErrorListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
