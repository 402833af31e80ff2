/*
 * Volley error callback for a goods page request: it ends the pull-to-refresh animation, hides the
 * footer and undoes the page increment.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultCommodityErrorListener implements Response.ErrorListener {


    final SearchResultCommodity activity;

    SearchResultCommodityErrorListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.refreshComplete();
        activity.footerLayout.setVisibility(View.GONE);
        // Page 1 is never decremented, so page stays at least 1.
        if (activity.page > 1) {
            activity.page--;
        }
        error.printStackTrace();
    }

}
