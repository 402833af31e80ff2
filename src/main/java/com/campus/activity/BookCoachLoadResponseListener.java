/*
 * On code 200, parses the coach schedule with Gson into CoachDatePageInfo and stores it on the
 * activity. It then appends the date list and the course list to the activity's lists and calls
 * refreshDateStates.
 */
package com.campus.activity;

import com.campus.model.CoachDatePageInfo;
import com.google.gson.Gson;

import com.android.volley.Response;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BookCoachLoadResponseListener implements Response.Listener<JSONObject>{

  final BookCoachActivity activity;
  BookCoachLoadResponseListener(BookCoachActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    Gson gson=new Gson();
    LogUtil.logDebug(BookCoachActivity.TAG, "response CoachTimes: "+response);
    try {
      if(response.getInt("code")==200){
        activity.datePageInfo = gson.fromJson(response.toString(), CoachDatePageInfo.class);
        
        // Each list is null-checked on its own, so one missing array still lets the other be
        // added; lists are appended, not cleared.
        if(activity.datePageInfo.list != null){
          activity.mCoachDateList.addAll(activity.datePageInfo.list);
        }
        if(activity.datePageInfo.CoachCourse != null){
          activity.courseList.addAll(activity.datePageInfo.CoachCourse);
        }
        // Runs after both appends, so it sees the new entries.
        activity.refreshDateStates();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
