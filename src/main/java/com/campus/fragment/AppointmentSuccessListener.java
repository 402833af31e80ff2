/*
 * Handles a successful reply to an appointment request. It dismisses the app-wide progress dialog
 * and shows the server's "msg" text as a toast whatever the code is. It rebuilds the fragment's
 * list through setupList only when the code is 200.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class AppointmentSuccessListener implements Response.Listener<JSONObject> {

    final AppointmentTypeFragment fragment;

    AppointmentSuccessListener(AppointmentTypeFragment appointmentTypeFragment) {
        this.fragment = appointmentTypeFragment;
    }

    public void onResponse(JSONObject paramAnonymousJSONObject) {
        LogUtil.logDebug(fragment.TAG, "======POST===onSuccessResponse=" + paramAnonymousJSONObject.toString());
        CampusApplication.dismissProgressDialog();
        try {
            // If "msg" is missing, JSONException is thrown before "code" is read, so setupList is
            // skipped and only the stack trace is printed.
            ToastUtil.showShort(fragment.getActivity(), paramAnonymousJSONObject.getString("msg"));
            if (paramAnonymousJSONObject.getInt("code") == 200) {
                fragment.setupList();
            }
            return;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}
