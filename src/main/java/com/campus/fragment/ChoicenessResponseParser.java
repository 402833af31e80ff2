/*
 * Parses the main Choiceness reply with Gson and refreshes, in order, the banners, the new goods,
 * the hot goods and the horizontal row. A reply without data changes nothing.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.campus.model.request.CommodityRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the banners, the new and hot goods and the horizontal row from one reply.
 */
class ChoicenessResponseParser implements Response.Listener<JSONObject> {
	final ChoicenessFragment fragment;

	ChoicenessResponseParser(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("code") == 200) {
				CommodityRequestInfo info = new Gson().fromJson(response.toString(), CommodityRequestInfo.class);
				// Returns before any list is cleared, so whatever is already shown stays.
				if (info.data == null) {
					return;
				}
				// Cleared even when roll_imgs is null, so such a reply empties the banners.
				fragment.bannerList.clear();
				if (info.data.roll_imgs != null) {
					fragment.bannerList.addAll(info.data.roll_imgs);
				}
				fragment.refreshBanners();
				// Rebuilt from scratch: with both present, index 0 is new and index 1 is hot; with
				// only hot goods present, hot is index 0.
				fragment.horizontalList.clear();
				if (info.data.New != null) {
					fragment.newGoods = info.data.New;
					fragment.horizontalList.add(info.data.New);
					fragment.refreshNewGoods();
				}
				if (info.data.hot != null) {
					fragment.hotGoods = info.data.hot;
					fragment.horizontalList.add(info.data.hot);
					fragment.refreshHotGoods();
				}
				fragment.refreshHorizontalItems();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
