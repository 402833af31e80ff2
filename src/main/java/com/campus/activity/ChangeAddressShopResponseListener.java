/*
 * On code 200, parses the shop reply with Gson into MallShopPageInfo and appends its data to
 * shopItems instead of replacing them.
 */
package com.campus.activity;

import com.campus.model.MallShopPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeAddressShopResponseListener implements Response.Listener<JSONObject>{

  final ChangeAddressActivity activity;
  ChangeAddressShopResponseListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    try {
      LogUtil.logDebug(ChangeAddressActivity.TAG, response.toString());
      Gson gson=new Gson();
      if(response.getInt("code") == 200){
        MallShopPageInfo shopPageInfo = gson.fromJson(response.toString(), MallShopPageInfo.class);

        if(shopPageInfo.data != null){
          activity.shopItems.addAll(shopPageInfo.data);
          activity.shopAdapter.notifyDataSetChanged();
        }

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }


    // Also runs after a JSONException or a non-200 code, so the list redraws once per reply.
    activity.shopAdapter.notifyDataSetChanged();
  }
}
