/*
 * Handles the booking-submit reply: shows the server's msg as a short toast whatever the code, and
 * closes the activity only on code 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BookCoachSubmitResponseListener implements Response.Listener<JSONObject>{

  final BookCoachActivity activity;
  BookCoachSubmitResponseListener(BookCoachActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    LogUtil.logDebug(BookCoachActivity.TAG, "response CoachTimes: "+response);
    try {
      // A missing msg throws JSONException, which skips the finish.
      ToastUtil.showShort(activity, response.getString("msg"));
      if(response.getInt("code")==200){
        activity.finish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
