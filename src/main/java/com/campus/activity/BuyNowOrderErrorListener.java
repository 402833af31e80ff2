/*
 * Error callback for the create-order request; it prints the stack trace, so no payment starts and
 * the user sees no message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BuyNowOrderErrorListener implements Response.ErrorListener{

  final BuyNowOrderClickListener owner;
  BuyNowOrderErrorListener(BuyNowOrderClickListener owner){
    this.owner = owner;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
