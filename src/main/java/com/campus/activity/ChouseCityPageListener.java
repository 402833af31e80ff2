/*
 * Replaces the activity's city list with the cities parsed from the response and refreshes the
 * city adapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.CityPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChouseCityPageListener implements Response.Listener<JSONObject> {

    final ChouseSchoolActivity activity;

    ChouseCityPageListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        // The list is cleared before parsing, so a non-200 code, a JSON error or a null list all
        // leave the popup with an empty city list.
        activity.cities.clear();
        try {
            LogUtil.logDebug(ChouseSchoolActivity.TAG, response.toString());
            int code = response.getInt("code");
            if (code == 200) {
                CityPageInfo cityPageInfo = gson.fromJson(
                        response.toString(), CityPageInfo.class);
                // A null list adds nothing; the adapter is still notified below.
                if (cityPageInfo.list != null) {
                    activity.cities.addAll(cityPageInfo.list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.cityAdapter.notifyDataSetChanged();
        }
    }

}
