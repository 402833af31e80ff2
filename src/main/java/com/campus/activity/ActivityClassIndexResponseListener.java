/*
 * Handles one page of the activity-class list: it stops the refresh, hides the footer, and on code
 * 200 parses the body with Gson into ActivityPageInfo. Page 1 replaces the shared activities list
 * and later pages append to it.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.ActivityPageInfo;
import com.google.gson.Gson;

import com.android.volley.Response;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityClassIndexResponseListener implements Response.Listener<JSONObject>{

  final ActivityClassActivity activity;
  ActivityClassIndexResponseListener(ActivityClassActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    activity.ptrFrame.refreshComplete();
    if(activity.footerView != null){
      activity.footerView.setVisibility(View.GONE);
    }
    Gson gson=new Gson();
    LogUtil.logDebug(ActivityClassActivity.TAG, "response Topic index: "+response);
    try {
      if(response.getInt("code")==200){
        // Clearing only on page 1 is what makes a refresh replace the list while load-more
        // appends; on page 3 the old rows stay and the new ones follow.
        if(activity.page == 1){
          activity.activities.clear();
        }

        // A non-200 code skips this block, so the list stays as it was.
        ActivityPageInfo pageInfo = gson.fromJson(response.toString(), ActivityPageInfo.class);
        if(pageInfo.list != null && pageInfo.list.size() > 0){
          activity.activities.addAll(pageInfo.list);
        }else{
          // no more pages: step back and drop the load-more footer
          activity.page--;
          if(activity.footerView != null){
            activity.listView.removeFooterView(activity.footerView);
          }
        }
        // Runs on both branches so the adapter sees the cleared or extended list.
        activity.classAdapter.notifyDataSetChanged();

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
