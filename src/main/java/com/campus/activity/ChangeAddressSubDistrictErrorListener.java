/*
 * Volley error callback for the sub-district request: it prints the stack trace and leaves the
 * activity's district and shop lists untouched.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are only printed.
 */
class ChangeAddressSubDistrictErrorListener implements Response.ErrorListener{

  final ChangeAddressActivity activity;
  ChangeAddressSubDistrictErrorListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
