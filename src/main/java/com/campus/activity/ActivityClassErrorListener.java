/*
 * Volley error callback for the activity-class list: stops the refresh spinner, hides the footer
 * and steps page back so a retry requests the same page.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityClassErrorListener implements Response.ErrorListener{

  final ActivityClassActivity activity;
  ActivityClassErrorListener(ActivityClassActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.ptrFrame.refreshComplete();
    activity.footerView.setVisibility(View.GONE);
    // Page never drops below 1.
    if (activity.page > 1) {
      activity.page--;
    }
    error.printStackTrace();
  }
}
