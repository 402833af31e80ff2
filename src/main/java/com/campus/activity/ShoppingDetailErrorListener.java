/*
 * Handles a failed ShoppingDetailActivity request by printing the stack trace only; no view or
 * field of the activity changes.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShoppingDetailErrorListener implements Response.ErrorListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailErrorListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
    }
}
