/*
 * Serves as both callbacks for OtherShopActivity's shop request, writing straight into that
 * activity's refreshLayout, footerView, page, shops and shopAdapter fields.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.model.ShopInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of shops: page 1 replaces the list, later pages append; a failure ends the loading and
 * steps a raised page back.
 */
class OtherShopLoadListener implements Response.Listener<JSONObject>, Response.ErrorListener {
	final OtherShopActivity activity;

	OtherShopLoadListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Both callbacks clear the indicators first, so a code other than 200 or a parse failure
		// still ends the loading. On that path the page is not lowered; only onErrorResponse steps
		// it back.
		activity.refreshLayout.refreshComplete();
		activity.footerView.setVisibility(View.GONE);
		try {
			if (response.getInt("code") == 200) {
				if (activity.page == 1) {
					activity.shops.clear();
				}
				// The shops come from the "list" key. A TypeToken carries the ArrayList<ShopInfo>
				// element type that erasure would otherwise lose.
				ArrayList<ShopInfo> list = new Gson().fromJson(response.getJSONArray("list").toString(),
						new TypeToken<ArrayList<ShopInfo>>() {}.getType());
				activity.shops.addAll(list);
				activity.shopAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.refreshLayout.refreshComplete();
		activity.footerView.setVisibility(View.GONE);
		if (activity.page > 1) {
			activity.page--;
		}
		error.printStackTrace();
	}
}
