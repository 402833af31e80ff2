/*
 * Volley error callback for a shop page request: it ends the refresh animation, hides the footer
 * view and rolls page back by one, never below 1, so the failed page is requested again next time.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultShopErrorListener implements Response.ErrorListener {


    final SearchResultShop activity;

    SearchResultShopErrorListener(SearchResultShop activity) {
        this.activity = activity;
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
