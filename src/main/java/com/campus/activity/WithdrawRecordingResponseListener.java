/*
 * Applies a withdraw-record page reply to WithdrawRecordingActivity. It hides the footer, then
 * acts on the code. On 200 it clears the list for page 1 and appends the page's return_data. On
 * 250 it either rolls the page back or, for page 1, empties the list. Together with the scroll
 * listener, this keeps currentPage counting the pages already shown.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.OutcomeRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class WithdrawRecordingResponseListener implements Response.Listener<JSONObject> {

    final WithdrawRecordingActivity activity;

    WithdrawRecordingResponseListener(final WithdrawRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The footer is hidden first, so it disappears for every reply whatever its code.
        activity.footerView.setVisibility(View.GONE);
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        Gson gson = new Gson();
        int resultCode;
        try {
            resultCode = response.getInt("code");
            if (resultCode == 200) {
                // Page 1 replaces the list, so a refresh does not duplicate records; later pages
                // append.
                if (activity.currentPage == 1) {
                    activity.outcomeList.clear();
                }
                OutcomeRequestInfo gsonInfo = gson.fromJson(
                        response.toString(), OutcomeRequestInfo.class);
                // A 200 reply without data adds nothing.
                if (gsonInfo.data != null) {
                    activity.outcomeList.addAll(gsonInfo.data.return_data);
                }
                activity.outcomeAdapter.notifyDataSetChanged();

            }
            // Code 250 on a later page steps currentPage back, so the next scroll to the bottom
            // asks for the same page again; on page 1 it shows an empty list. For example, a 250
            // reply for page 4 leaves currentPage at 3.
            if (response.getInt("code") == 250) {
                if (activity.currentPage > 1) {
                    activity.currentPage--;
                } else {
                    activity.outcomeList.clear();
                    activity.outcomeAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
