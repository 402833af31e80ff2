/*
 * Handles the province response: closes the progress dialog, replaces the province list with the
 * parsed provinces and refreshes the province adapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.ProvicePageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

/**
 * 省份
 */

class ChouseProvincePageListener implements Response.Listener<JSONObject> {

    final ChouseSchoolActivity activity;

    ChouseProvincePageListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is closed before any parsing, so it closes whatever the response holds. The
        // error listener closes it on failure.
        CampusApplication.dismissProgressDialog();
        Gson gson = new Gson();
        // The list is cleared up front, so a non-200 code, a parse failure or a null or empty list
        // leaves no provinces.
        activity.provinces.clear();
        try {
            LogUtil.logDebug(ChouseSchoolActivity.TAG, response.toString());
            // A missing or non-numeric code throws JSONException, which is caught and printed.
            int code = response.getInt("code");
            if (code == 200) {
                ProvicePageInfo provicePageInfo = gson.fromJson(
                        response.toString(), ProvicePageInfo.class);
                // An empty list adds nothing; the adapter is still notified below.
                if (provicePageInfo.list != null
                        && provicePageInfo.list.size() > 0) {
                    activity.provinces.addAll(provicePageInfo.list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.provinceAdapter.notifyDataSetChanged();
        }
    }

}
