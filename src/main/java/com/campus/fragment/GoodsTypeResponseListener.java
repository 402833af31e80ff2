/*
 * Fills the commodity type fragment's goods types from a code 200 reply parsed into
 * GoodsTypePageInfo. It then inserts an "all goods" entry with an empty id at index 0 and
 * refreshes the adapter.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.GoodsTypePageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsTypeResponseListener implements Response.Listener<JSONObject> {

	final CommodityTypeFragment fragment;

	GoodsTypeResponseListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {

			Log.i("asdfasdfasdfa", response.toString());

			Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				GoodsTypePageInfo info = gson.fromJson(response.toString(), GoodsTypePageInfo.class);
				if (info.data != null && info.data.size() > 0) {
					fragment.goodsTypes.addAll(info.data);

					GoodsTypeInfo goodsTypeInfo = new GoodsTypeInfo();
					goodsTypeInfo.id = "";
					goodsTypeInfo.name = "全部商品";
					// Index 0 is this added entry; GoodsTypeSelectListener handles position 0
					// separately and takes that category id from AppConstants, not from this empty
					// id.
					fragment.goodsTypes.add(0,goodsTypeInfo);
					fragment.goodsTypeAdapter.notifyDataSetChanged();

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
