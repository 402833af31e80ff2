/*
 * Applies one page of the activity list from the server. It stops the refresh, hides the footer,
 * then on code 200 replaces the rows (page 1) or appends to them. An empty page rolls currentPage
 * back.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.ActivityPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineActivityPageResponseListener implements Response.Listener<JSONObject> {

    final MineActivityActivity activity;

    MineActivityPageResponseListener(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, response.toString());
        // Runs before parsing, so the refresh indicator stops even when the reply is not a success
        // or lacks "code".
        activity.refreshLayout.refreshComplete();
        if (activity.footerView != null) {
            activity.footerView.setVisibility(View.GONE);
        }
        Gson gson = new Gson();
        try {
            if (response.getInt("code") == 200) {
                ActivityPageInfo pageInfo = gson.fromJson(
                        response.toString(), ActivityPageInfo.class);
                // Page 1 is a fresh load, so old rows are cleared before the new ones are added.
                // Later pages append.
                if (activity.currentPage == 1) {
                    activity.activities.clear();
                }
                if (pageInfo.list != null && pageInfo.list.size() > 0) {
                    activity.activities.addAll(pageInfo.list);
                } else {
                    // An empty page undoes the increment made by the scroll listener, for example
                    // page 3 back to 2. It also removes the footer so no further loading row
                    // shows.
                    activity.currentPage = activity.currentPage - 1;
                    if (activity.footerView != null) {
                        activity.listView.removeFooterView(activity.footerView);
                    }
                }
                activity.activityAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
