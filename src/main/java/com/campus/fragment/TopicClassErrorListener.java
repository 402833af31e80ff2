package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ends the refresh and hides the footer on failure; a page above 1 is stepped back.
 */
class TopicClassErrorListener implements Response.ErrorListener {

    final TopicClassFragment fragment;

    TopicClassErrorListener(final TopicClassFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.fragment.ptrFrame.refreshComplete();
        // Unlike the success path, footer is not null-checked here.
        this.fragment.footer.setVisibility(View.GONE);
        if (this.fragment.page > 1) {
            this.fragment.page--;
        }
        LogUtil.logDebug(TopicClassFragment.TAG, error.toString());
    }
}
