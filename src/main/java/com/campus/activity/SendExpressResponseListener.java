/*
 * Fills the send express company data from a 200 response: Gson maps the body into
 * ExpressPageInfo, the companies are appended to expressList, and their names are copied in order
 * into a new expressNames array.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.ExpressPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SendExpressResponseListener implements Response.Listener<JSONObject> {

    final SendExpressActivity activity;

    SendExpressResponseListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.i("afgdfgvsdaf", response.toString());
            if (response.getInt("code") == 200) {
                ExpressPageInfo pageInfo = new Gson().fromJson(response.toString(), ExpressPageInfo.class);
                if (pageInfo.list != null) {
                    String[] companyNames = new String[pageInfo.list.size()];
                    activity.expressList.addAll(pageInfo.list);
                    // Names are copied by index, so companyNames[i] names list entry i, the
                    // pairing the picker relies on.
                    for (int i = 0; i < pageInfo.list.size(); i++)
                        companyNames[i] = pageInfo.list.get(i).name;
                    activity.expressNames = companyNames;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
