/*
 * Fills the district banner pager: it hides the footer, on code 200 parses DistrictPageInfo with
 * Gson and appends its items to otherGoods, creating the pager adapter on first use, then
 * refreshes the indicator.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.campus.adapter.DistrictImagePagerAdapter;
import com.campus.model.DistrictPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class DistrictBannerLoadListener implements Response.Listener<JSONObject> {

    final DistrictFragment districtFragment;

    DistrictBannerLoadListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        districtFragment.footerView.setVisibility(View.GONE);

        try {
            LogUtil.logDebug(DistrictFragment.TAG, response.toString());

            Gson mGson = new Gson();
            if (response.getInt("code") == 200) {
                DistrictPageInfo districtPageInfo = mGson.fromJson(response.toString(), DistrictPageInfo.class);
                if (districtPageInfo.data != null && districtPageInfo.data.size() > 0) {
                    // Items are appended, not replaced, so a second successful load adds to the
                    // banners already held.
                    districtFragment.otherGoods.addAll(districtPageInfo.data);
                    // The adapter is created and set on viewPager only when none exists yet.
                    if (districtFragment.pagerAdapter == null) {
                        districtFragment.pagerAdapter = new DistrictImagePagerAdapter(districtFragment.getActivity(),
                                districtFragment.otherGoods);
                        districtFragment.viewPager.setAdapter(districtFragment.pagerAdapter);
                    }
                }
            }

            // refreshIndicator runs for any parsed response, including non-200 codes and empty
            // data, but not when JSON parsing throws.
            districtFragment.refreshIndicator();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
