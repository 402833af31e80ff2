/*
 * Error callback for the shop request; it prints the stack trace and leaves shopItems and its
 * adapter unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeAddressShopErrorListener implements Response.ErrorListener{

  final ChangeAddressActivity activity;
  ChangeAddressShopErrorListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
