/*
 * Handles a failed count request by printing the stack trace only, so the badge keeps whatever
 * count it last showed.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShoppingDetailCountErrorListener implements Response.ErrorListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailCountErrorListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
    }
}
