/*
 * Handles the payment-info reply for StudentRegistrationActivity. It toasts the server "msg", and
 * on code 200 maps the whole JSON onto MineDrivingPayPageInfo with Gson and hands its pay value to
 * the activity's startPay.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.MineDrivingPayPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

class PayInfoResponseListener implements Response.Listener<JSONObject> {
    final StudentRegistrationActivity activity;

    PayInfoResponseListener(StudentRegistrationActivity paramStudentRegistrationActivity) {
        activity = paramStudentRegistrationActivity;
    }

    public void onResponse(JSONObject paramJSONObject) {
        Gson g = new Gson();
        try {
            String msg = paramJSONObject.getString("msg");
            ToastUtil.showShort(activity, msg);

            int i = paramJSONObject.getInt("code");
            if (i == 200) {
                MineDrivingPayPageInfo info = g.fromJson(paramJSONObject.toString(), MineDrivingPayPageInfo.class);
                // A code-200 reply with no pay field leaves info.pay null, so no payment starts
                // and only the toast appears.
                if (info.pay != null) {
                    activity.startPay(info.pay);
                }
            }
            return;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}
