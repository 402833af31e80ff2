/*
 * Volley error callback for the coach-booking load; it only prints the stack trace and leaves the
 * activity's lists unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BookCoachErrorListener implements Response.ErrorListener{

  final BookCoachActivity activity;
  BookCoachErrorListener(BookCoachActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
