/*
 * Handles the logistics query response. For a 200 code, Gson maps the body into
 * ExpressLogisticsPageInfo. A non-null list shows the list view, hides the empty-data text and
 * appends the entries. A null list shows the empty-data text instead. Other codes change nothing
 * on screen.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.ExpressLogisticsPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchExpressLogisticsResponseListener implements Response.Listener<JSONObject> {

    final SearchExpressActivity activity;

    SearchExpressLogisticsResponseListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.i("sadfsadfasdfsa", response.toString());
            if (response.getInt("code") == 200) {
                ExpressLogisticsPageInfo pageInfo = new Gson().fromJson(response.toString(), ExpressLogisticsPageInfo.class);
                if(pageInfo.list!=null){
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.noneDataText.setVisibility(View.GONE);
                    // Entries are appended, so earlier results stay in logisticsList alongside the
                    // new ones.
                    activity.logisticsList.addAll(pageInfo.list);
                   activity.adapter.notifyDataSetChanged();
                }else{
                    activity.noneDataText.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
