/*
 * Handles a failed request by printing the stack trace only; cartNumText is not touched, so the
 * badge keeps its last value.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShoppingDetailAddErrorListener implements Response.ErrorListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailAddErrorListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
    }
}
