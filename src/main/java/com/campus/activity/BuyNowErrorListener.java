/*
 * Volley error callback for buy-now requests; it prints the stack trace and changes no state on
 * the activity.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BuyNowErrorListener implements Response.ErrorListener{

  final BuyNowActivity activity;
  BuyNowErrorListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
