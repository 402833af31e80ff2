/*
 * Volley error callback for the banner request handled by CommodityBannerSuccessListener. It only
 * logs the error under CommodityFragment.TAG and leaves the refresh state and views untouched.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class CommodityBannerErrorListener implements Response.ErrorListener {
    final CommodityFragment fragment;

    CommodityBannerErrorListener(CommodityFragment commodityFragment) {
        this.fragment = commodityFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(CommodityFragment.TAG, "CAMPUS_MALL_CENTER_TOP: " + error.toString());
    }
}
