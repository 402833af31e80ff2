/*
 * Handles the activity-type list reply for the publish screen. It logs the JSON and, on code 200,
 * parses ActivityClassPageInfo with Gson, appends its list to activityTypes and then notifies
 * typeAdapter.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.ActivityClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class PublishActivityClassResponseListener implements Response.Listener<JSONObject> {
    final PublishActivityActivity activity;

    PublishActivityClassResponseListener(PublishActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        Log.i("asdfasdfasdfadsfadsf", "response ACTIVITYCLASS: " + response);
        try {
            int resCode = response.getInt("code");
            if (resCode == 200) {
                ActivityClassPageInfo beanData = gson.fromJson(response.toString(), ActivityClassPageInfo.class);
                // A null list leaves activityTypes and the adapter untouched; each further
                // successful reply appends again, so the same types can be listed twice.
                if (beanData.list != null) {
                    activity.activityTypes.addAll(beanData.list);
                    activity.typeAdapter
                        .notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
