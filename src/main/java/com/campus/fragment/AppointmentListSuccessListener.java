/*
 * Handles a successful order-list reply for AppointmentTypeFragment. It first ends the
 * pull-to-refresh animation and hides the footer. On code 200 it parses the whole JSON with Gson
 * into OrderListRequestInfo and appends each returned OrderInfo to fragment.orderList, stamping
 * each one with the request's "status" parameter. Page 1 clears the list before appending, so a
 * refresh replaces the rows and later pages extend them.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.OrderInfo;
import com.campus.model.request.OrderListRequestInfo;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class AppointmentListSuccessListener implements Response.Listener<JSONObject> {
    /**
     * Parameters of the request this listener answers; only the "status" entry is read, and it is
     * copied onto every returned order.
     */
    private final Map params ;
    final AppointmentTypeFragment fragment;

         AppointmentListSuccessListener(AppointmentTypeFragment appointmentTypeFragment,Map params){
             this.fragment = appointmentTypeFragment;
             this.params = params;
         }
        public void onResponse(JSONObject paramAnonymousJSONObject) {
            LogUtil.logDebug(fragment.TAG, "======POST===AppointmentonSuccessResponse=" + paramAnonymousJSONObject.toString());
            // Both steps run before any parsing, so the loading state ends even when the body
            // lacks "code" and the JSONException below is caught.
            fragment.refreshLayout.refreshComplete();
            fragment.footerView.setVisibility(View.GONE);
            try {
                Gson gson = new Gson();
                if (paramAnonymousJSONObject.getInt("code") == 200) {
                    // Clearing is tied only to page 1 and comes before the rows are parsed, so a
                    // code-200 reply with no rows leaves page 1 empty.
                    if (fragment.page == 1) {
                        fragment.orderList.clear();
                        fragment.orderAdapter.notifyDataSetChanged();
                    }

                    OrderListRequestInfo orderListRequestInfo = gson.fromJson(paramAnonymousJSONObject.toString(), OrderListRequestInfo.class);
                    if ((orderListRequestInfo.data != null) && (orderListRequestInfo.data.return_data != null) && (orderListRequestInfo.data.return_data.size() > 0)) {
                        for (int i = 0; i < orderListRequestInfo.data.return_data.size(); i++) {
                            OrderInfo orderInfo = orderListRequestInfo.data.return_data.get(i);
                            orderInfo.status = ((String) params.get("status"));
                            fragment.orderList.add(orderInfo);
                        }
                        fragment.orderAdapter.notifyDataSetChanged();
                    }

                }
                // Code 250 means no data for this page. Past page 1 the counter steps back, e.g.
                // from 3 to 2, and the rows shown stay; on page 1 the list is emptied.
                if (paramAnonymousJSONObject.getInt("code") == 250) {
                    if (fragment.page > 1) {
                        fragment.page = (-1 + fragment.page);
                    } else {
                        fragment.orderList.clear();
                        fragment.orderAdapter.notifyDataSetChanged();
                        ToastUtil.showShort(fragment.getActivity(), "暂无数据");
                    }
                }

            } catch (JSONException localJSONException) {
                LogUtil.logDebug(fragment.TAG, localJSONException.toString());
            }
        }
    }
