package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are only printed.
 */
class ChangeAddressShopListErrorListener implements Response.ErrorListener{

  final ChangeAddressActivity activity;
  ChangeAddressShopListErrorListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
