/*
 * Error callback for the change-school request; it only prints the stack trace and shows nothing
 * to the user.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeSchoolErrorListener implements Response.ErrorListener{

  final ChangeSchoolActivity activity;
  ChangeSchoolErrorListener(ChangeSchoolActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
