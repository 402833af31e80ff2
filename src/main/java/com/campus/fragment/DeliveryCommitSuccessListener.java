/*
 * Handles the response to committing an order: it toasts the server msg and, on code 200, parses
 * the body into CommitOrderPageInfo, starts payment with the returned pay_sn and pay_price for the
 * order at the stored position, then requests the order list again.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.campus.model.CommitOrderPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class DeliveryCommitSuccessListener implements Response.Listener<JSONObject> {
    final DeliveryTypeFragment deliveryFragment;
    /**
     * Index into deliveryFragment.orders captured when the request was made; it is read only when
     * the response arrives.
     */
    private final int orderPosition;

    DeliveryCommitSuccessListener(DeliveryTypeFragment deliveryFragment, int orderPosition) {
        this.deliveryFragment = deliveryFragment;

        this.orderPosition = orderPosition;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(DeliveryTypeFragment.TAG, "======POST===" + "onSuccessResponse=" + response);

        try {

            ToastUtil.showShort(deliveryFragment.getActivity(), response.getString("msg"));

            if (response.getInt("code") == 200) {

                Gson mGson = new Gson();
                // The whole response is re-serialized and parsed by Gson, so the JSON field names
                // must match CommitOrderPageInfo's fields.
                CommitOrderPageInfo commitOrderPageInfo = mGson.fromJson(response.toString(), CommitOrderPageInfo.class);
                // Without data nothing is paid and the list is not reloaded.
                if (commitOrderPageInfo.data != null) {

                    LogUtil.logDebug(DeliveryTypeFragment.TAG, "pay_sn >: " + commitOrderPageInfo.data.pay_sn + "pay_price >: " + commitOrderPageInfo.data.pay_price);

                    // pay is given the order at orderPosition as the list stands now, before
                    // loadOrders is requested.
                    deliveryFragment.pay(commitOrderPageInfo.data.pay_sn, deliveryFragment.orders.get(orderPosition), commitOrderPageInfo.data.pay_price);
                    deliveryFragment.loadOrders();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
