/*
 * Volley error callback for the product-detail request of ShoppingDetailActivity. It only prints
 * the stack trace, so the page stays unbound and shopInfo is not assigned.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductionInfoErrorListener implements Response.ErrorListener {
    final ShoppingDetailActivity activity;

    ProductionInfoErrorListener(ShoppingDetailActivity paramShoppingDetailActivity) {
        activity = paramShoppingDetailActivity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        paramVolleyError.printStackTrace();
    }
}
