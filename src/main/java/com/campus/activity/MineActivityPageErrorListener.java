package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a network failure it ends the refresh, hides the footer and lowers an advanced page number
 * again.
 */
class MineActivityPageErrorListener implements Response.ErrorListener {

    final MineActivityActivity activity;

    MineActivityPageErrorListener(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.refreshComplete();
        // Unlike the success path, this line does not check footerView for null first.
        activity.footerView.setVisibility(View.GONE);
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
        error.printStackTrace();
    }
}
