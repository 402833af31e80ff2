/*
 * Volley error callback that closes the shared progress dialog opened for a request and logs the
 * error under the delivery fragment's tag.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

import app.util.LogUtil;

class DeliveryDismissErrorListener implements Response.ErrorListener {

    final DeliveryTypeFragment deliveryFragment;

    DeliveryDismissErrorListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing here keeps the dialog from staying open when the request fails.
        CampusApplication.dismissProgressDialog();
        LogUtil.logDebug(DeliveryTypeFragment.TAG, error.toString());

    }
}
