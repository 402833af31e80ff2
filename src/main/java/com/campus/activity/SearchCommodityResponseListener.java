/*
 * Handles the commodity search response: when the JSON code is 200, Gson maps the whole body into
 * a SearchPageInfo whose list feeds the activity's grid. Other codes and a null list leave the
 * grid unchanged.
 */
package com.campus.activity;

import app.util.LogUtil;

import com.android.volley.Response;
import com.campus.model.SearchPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchCommodityResponseListener implements Response.Listener<JSONObject> {

    final SearchCommodityActivity activity;

    SearchCommodityResponseListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(activity.TAG, response.toString());
            if (response.getInt("code") == 200) {
                SearchPageInfo pageInfo = new Gson().fromJson(response.toString(), SearchPageInfo.class);
                if (pageInfo.list != null) {
                    // Results are appended, not replaced, so searchInfos keeps earlier entries
                    // across responses.
                    activity.searchInfos.addAll(pageInfo.list);
                    activity.gridAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
