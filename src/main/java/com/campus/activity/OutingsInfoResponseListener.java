/*
 * Turns the outings reply into an IntroInfo with Gson and stores it in the activity's introInfo
 * field, so the value is set before showIntro is called.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.IntroInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

class OutingsInfoResponseListener implements Response.Listener<JSONObject> {
    final OutingsServiceActivity activity;

    OutingsInfoResponseListener(OutingsServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        activity.introInfo = gson.fromJson(response.toString(), IntroInfo.class);
        activity.showIntro();
    }
}
