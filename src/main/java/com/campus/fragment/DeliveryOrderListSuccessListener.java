/*
 * Handles one page of the delivery order list: it stops the refresh indicator and hides the
 * footer, then on code 200 parses the page with Gson and appends its orders, clearing the list
 * first when page is 1. Each order is stamped with the status filter from the request params,
 * which is the value the row action buttons branch on.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.request.OrderListRequestInfo;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class DeliveryOrderListSuccessListener implements Response.Listener<JSONObject> {
    final DeliveryTypeFragment deliveryFragment;
    /**
     * Parameters of the request this response answers; only the "status" entry is read, and it
     * must hold a String or the cast fails.
     */
    private final Map params;

    DeliveryOrderListSuccessListener(DeliveryTypeFragment deliveryFragment, Map params) {
        this.deliveryFragment = deliveryFragment;

        this.params = params;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(DeliveryTypeFragment.TAG, "======POST===DeliveryonSuccessResponse=" + response.toString());
        deliveryFragment.refreshLayout.refreshComplete();
        deliveryFragment.footerView.setVisibility(View.GONE);

        try {

            Gson mGson = new Gson();
            if (response.getInt("code") == 200) {
                // Page 1 replaces the list: it is cleared and the adapter notified before new rows
                // are added.
                if (deliveryFragment.page == 1) {
                    deliveryFragment.orders.clear();
                    deliveryFragment.orderAdapter.notifyDataSetChanged();
                }
                OrderListRequestInfo listRequestInfo = mGson.fromJson(response.toString(), OrderListRequestInfo.class);
                if (listRequestInfo.data != null && listRequestInfo.data.return_data != null && listRequestInfo.data.return_data.size() > 0) {
                    for (int i = 0; i < listRequestInfo.data.return_data.size(); i++) {
                        // Overwrites the status sent by the server with the requested one, e.g. a
                        // request with status "wait_pay" makes every row of the page "wait_pay".
                        listRequestInfo.data.return_data.get(i).status = (String) params.get("status");
                        deliveryFragment.orders.add(listRequestInfo.data.return_data.get(i));
                    }
                    // The adapter is notified once after the whole page is added, not per row.
                    deliveryFragment.orderAdapter.notifyDataSetChanged();
                } else {

                    // A 200 with no rows only toasts; unlike code 250, the page number is not
                    // stepped back here.
                    ToastUtil.showShort(deliveryFragment.getActivity(), "暂无更多数据");
                }
            }
            // Code 250 means no data. Past page 1, the page number is stepped back and the rows
            // shown stay; at page 1 the list is emptied.
            if (response.getInt("code") == 250) {
                ToastUtil.showShort(deliveryFragment.getActivity(), "暂无更多数据");
                if (deliveryFragment.page > 1) {
                    deliveryFragment.page--;
                } else {
                    deliveryFragment.orders.clear();
                    deliveryFragment.orderAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            LogUtil.logDebug(DeliveryTypeFragment.TAG, e.toString());
        }
    }
}
