/*
 * Loads the product for the buy-now screen: on code 200 it parses the body into ProductionPageInfo
 * and, when data is present, stores it as goods and calls bindGoods. Until then the order and shop
 * taps return early.
 */
package com.campus.activity;

import com.campus.model.ProductionPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BuyNowProductionResponseListener implements Response.Listener<JSONObject>{

  final BuyNowActivity activity;
  BuyNowProductionResponseListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    try {
      LogUtil.logDebug(BuyNowActivity.TAG, response.toString());
      Gson gson=new Gson();
      if(response.getInt("code") == 200){
        ProductionPageInfo goodsPageInfo = gson.fromJson(response.toString(), ProductionPageInfo.class);
        if(goodsPageInfo.data != null){
          activity.goods = goodsPageInfo.data;

          activity.bindGoods();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
