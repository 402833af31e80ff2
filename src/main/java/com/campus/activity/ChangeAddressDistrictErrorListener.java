/*
 * Error callback for the district request; it only prints the stack trace, so the lists keep what
 * they showed before.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeAddressDistrictErrorListener implements Response.ErrorListener{

  final ChangeAddressActivity activity;
  ChangeAddressDistrictErrorListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
