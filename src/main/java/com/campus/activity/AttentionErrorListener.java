/*
 * Handles a failed attention-list request by ending the refresh indicator, hiding the footer and
 * rolling the page counter back by one.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttentionErrorListener implements Response.ErrorListener {

    final AttentionActivity activity;

    AttentionErrorListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.ptrLayout.refreshComplete();
        activity.footerView.setVisibility(View.GONE);
        // Page 1 is left as is, so this rollback never takes the counter below 1.
        if (activity.page > 1) {
            activity.page--;
        }
        error.printStackTrace();
    }
}
