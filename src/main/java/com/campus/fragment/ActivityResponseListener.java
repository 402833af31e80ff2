/*
 * Handles the JSON reply of a banner request for the activity fragment. On code 200 it parses the
 * body with Gson into ActivityPageInfo, appends the parsed list to the fragment's bannerList and
 * rebuilds the indicators. Page 1 clears bannerList first, so a refresh replaces the banners
 * instead of adding to them.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.adapter.ImagePagerAdapter;
import com.campus.model.ActivityPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityResponseListener implements Response.Listener<JSONObject> {

	final ActivityFragment fragment;

	ActivityResponseListener(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		Gson gson = new Gson();

		LogUtil.logDebug(ActivityFragment.TAG, "response ACTIVITY is_carousel: " + response);

		try {
			if (response.getInt("code") == 200) {

				if (fragment.page == 1) {
					fragment.bannerList.clear();
				}

				ActivityPageInfo info = gson.fromJson(response.toString(), ActivityPageInfo.class);
				if (info.list != null && info.list.size() > 0) {

					fragment.bannerList.addAll(info.list);

					// The adapter is made only once, on the first reply that has items, with
					// bannerList passed in; later replies only grow that list.
					if (fragment.bannerAdapter == null) {
						fragment.bannerAdapter = new ImagePagerAdapter(fragment.getActivity(), fragment.bannerList);
						fragment.cycleViewPager.setAdapter(fragment.bannerAdapter);
					}
				}

				fragment.buildIndicators();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
