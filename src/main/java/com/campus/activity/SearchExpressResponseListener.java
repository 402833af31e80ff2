/*
 * Fills the activity's companies list from the express company response: on code 200, Gson maps
 * the body into ExpressPageInfo and a non-null list is appended.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.ExpressPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchExpressResponseListener implements Response.Listener<JSONObject> {

    final SearchExpressActivity activity;

    SearchExpressResponseListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.i("afgdfgvsdaf", response.toString());
            if (response.getInt("code") == 200) {
                ExpressPageInfo pageInfo = new Gson().fromJson(response.toString(), ExpressPageInfo.class);

                if (pageInfo.list != null) {
                    // No adapter is notified here; companies is read by index when a company is
                    // confirmed in the picker.
                    activity.companies.addAll(pageInfo.list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
