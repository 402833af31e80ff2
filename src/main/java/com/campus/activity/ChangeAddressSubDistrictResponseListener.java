/*
 * Handles the sub-district response for ChangeAddressActivity: it parses the response with Gson,
 * fills districtItems and refreshes its adapter, then asks the activity to load shops.
 */
package com.campus.activity;

import com.campus.model.request.DistrictResquestInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads districts for the chosen top-level item, then shops of the first district.
 */
class ChangeAddressSubDistrictResponseListener implements Response.Listener<JSONObject>{

  final ChangeAddressActivity activity;
  ChangeAddressSubDistrictResponseListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    try {
      LogUtil.logDebug(ChangeAddressActivity.TAG, response.toString());
      Gson gson=new Gson();
      // Codes other than 200 and 250 change nothing, and a 200 with an empty or missing data list
      // also leaves both lists as they were.
      if(response.getInt("code") == 200){
        DistrictResquestInfo districtRequestInfo = gson.fromJson(response.toString(), DistrictResquestInfo.class);

        if(districtRequestInfo.data != null && districtRequestInfo.data.size() > 0){
          // Appended without clearing, so switching items keeps the old districts.
          activity.districtItems.addAll(districtRequestInfo.data);
          activity.districtAdapter.notifyDataSetChanged();

          // Index 0 is the oldest entry in districtItems, which is this response's first district
          // only when the list was empty beforehand.
          activity.loadShops(activity.districtItems.get(0).id);
        }
      }
      // Code 250 empties only the shops; districts stay.
      if(response.getInt("code") == 250){
        activity.shopItems.clear();
        activity.shopAdapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
