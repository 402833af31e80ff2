/*
 * Volley error callback for submitting a coach booking; it only prints the stack trace, so the
 * screen stays open with no message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BookCoachSubmitErrorListener implements Response.ErrorListener{

  final BookCoachActivity activity;
  BookCoachSubmitErrorListener(BookCoachActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
