/*
 * On a 200 reply to create-order, reads pay_sn and hands it to startAlipayPay through the owning
 * click listener; other codes, or a missing pay_sn, start no payment.
 */
package com.campus.activity;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class BuyNowOrderResponseListener implements Response.Listener<JSONObject>{

  final BuyNowOrderClickListener owner;
  BuyNowOrderResponseListener(BuyNowOrderClickListener owner){
    this.owner = owner;
  }

  @Override
  public void onResponse(JSONObject response) {
    try {
      LogUtil.logDebug(BuyNowActivity.TAG, response.toString());
      if(response.getInt("code") == 200){
        owner.activity.startAlipayPay(response.getString("pay_sn"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
