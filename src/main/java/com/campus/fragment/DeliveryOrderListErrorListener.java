/*
 * Failure callback for an order page request: it ends the pull-to-refresh, hides the loading
 * footer and undoes the page increment.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class DeliveryOrderListErrorListener implements Response.ErrorListener {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryOrderListErrorListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        deliveryFragment.refreshLayout.refreshComplete();
        deliveryFragment.footerView.setVisibility(View.GONE);
        // Page only steps back above 1; a failed load of page 3 sets page to 2 so the next scroll
        // asks for 3 again, while page 1 stays 1.
        if (deliveryFragment.page > 1) {
            deliveryFragment.page--;
        }
        LogUtil.logDebug(DeliveryTypeFragment.TAG, error.toString());
    }
}
