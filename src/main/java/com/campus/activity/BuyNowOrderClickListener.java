/*
 * Builds and sends the create-order request. A tap needs loaded goods and an address on the
 * current user; a missing address shows a toast. The form map holds the signature, the stored user
 * and school ids, the address id, order type 1 and the goods JSON; a copy without the signature is
 * logged, then the signed request joins the shared queue.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.campus.CampusApplication;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class BuyNowOrderClickListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowOrderClickListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A tap before goods is loaded does nothing.
    if (activity.goods == null) {
      return;
    }
    if(activity.app.getCurrentUser().mAddressInfo == null){
      ToastUtil.showShort(activity, "请添加收货地址");
      return;
    }
    
    Map<String, String> map = new HashMap<String, String>();
    map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
    // Missing preference values go out as empty strings.
    map.put("user_id",CampusApplication.preferences.getString("user_id", ""));
    map.put("address_id", activity.app.getCurrentUser().mAddressInfo.id);
    map.put("order_type", "1");
    map.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
    // buyNum is the quantity last set by the plus and minus listeners.
    map.put("order_goods", activity.buildShopJson(activity.goods.shop_id, activity.goods.goods_id, activity.buyNum));
    // the signature is left out of the log
    Map<String, String> logMap = new HashMap<String, String>(map);
    logMap.remove("signature");
    Log.i("adsfasdfasdf",logMap.toString());
    // this is passed as owner so both callbacks reach the activity through owner.activity.
    SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(ApiEndpoints.createOrderUrl, new BuyNowOrderResponseListener(this), new BuyNowOrderErrorListener(this), map);
    CampusApplication.requestQueue.add(signedJsonObjectRequest);
    
  }
}
