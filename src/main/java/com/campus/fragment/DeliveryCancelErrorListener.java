/*
 * Volley error callback for the order cancel request; it prints the stack trace only, so no dialog
 * is closed and the list is not reloaded.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeliveryCancelErrorListener implements Response.ErrorListener {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryCancelErrorListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
