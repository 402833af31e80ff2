/*
 * Volley success callback for an order action in DeliveryTypeFragment: it closes the shared
 * progress dialog, toasts the server's msg and, on code 200, reloads the order list from page 1.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class DeliveryActionSuccessListener implements Response.Listener<JSONObject> {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryActionSuccessListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(DeliveryTypeFragment.TAG, "======POST===onSuccessResponse=" + response);
        // The dialog is dismissed before parsing so it closes even when the JSON lacks msg or
        // code.
        CampusApplication.dismissProgressDialog();

        try {

            ToastUtil.showShort(deliveryFragment.getActivity(), response.getString("msg"));
            if (response.getInt("code") == 200) {

                // page must be reset before loadOrders, since the list listener clears and
                // replaces rows only for page 1.
                deliveryFragment.page = 1;
                deliveryFragment.loadOrders();
            }
        } catch (JSONException e) {
            LogUtil.logDebug(DeliveryTypeFragment.TAG, e.toString());
        }
    }
}
