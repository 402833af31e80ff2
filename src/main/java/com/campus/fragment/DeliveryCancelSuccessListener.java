/*
 * Handles the cancel response: the server's msg is toasted, and a code of 200 resets page to 1 and
 * reloads orders so the cancelled order's new state shows.
 */
package com.campus.fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

class DeliveryCancelSuccessListener implements Response.Listener<JSONObject> {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryCancelSuccessListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ToastUtil.showShort(deliveryFragment.getActivity(), response.getString("msg"));
            // A missing msg or code throws JSONException, which is printed and skips the reload.
            if (response.getInt("code") == 200) {
                deliveryFragment.page = 1;
                deliveryFragment.loadOrders();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
