/*
 * Volley error callback for the district banner request: it hides the loading footer and prints
 * the stack trace, leaving the banner pager and indicator unchanged.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DistrictBannerErrorListener implements Response.ErrorListener {

    final DistrictFragment districtFragment;

    DistrictBannerErrorListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        districtFragment.footerView.setVisibility(View.GONE);
        error.printStackTrace();
    }
}
