/*
 * Handles the top-level district reply. On code 200 with entries, it appends them to hlvItems,
 * builds a fresh BigDistrictAdapter for hlvDistricts and loads the sub-districts of the first
 * entry, so the lower lists start filled. On code 250 it clears the district and shop lists and
 * refreshes both adapters.
 */
package com.campus.activity;

import com.campus.adapter.BigDistrictAdapter;
import com.campus.model.request.DistrictResquestInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeAddressDistrictResponseListener implements Response.Listener<JSONObject>{

  final ChangeAddressActivity activity;
  ChangeAddressDistrictResponseListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    Gson gson=new Gson();
    LogUtil.logDebug(ChangeAddressActivity.TAG, "response"+response.toString());
    try {
      if(response.getInt("code") == 200){
        DistrictResquestInfo districtRequestInfo = gson.fromJson(response.toString(), DistrictResquestInfo.class);

        if(districtRequestInfo.data != null && districtRequestInfo.data.size() > 0){
          // Appended, not replaced, so a repeated reply adds its entries after the existing ones.
          activity.hlvItems.addAll(districtRequestInfo.data);
          activity.hlvAdapter = new BigDistrictAdapter(activity, activity.hlvItems);
          activity.hlvDistricts.setAdapter(activity.hlvAdapter);

          // Index 0 exists because of the size check above.
          activity.loadDistricts(activity.hlvItems.get(0).id);
        }
      }
      // 250: nothing found, clear the dependent lists
      if(response.getInt("code") == 250){
        activity.districtItems.clear();
        activity.shopItems.clear();
        activity.districtAdapter.notifyDataSetChanged();
        activity.shopAdapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
