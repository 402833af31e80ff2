package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ends the refresh and hides the footer on failure; page stays incremented.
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
        LogUtil.logDebug(TopicClassFragment.TAG, error.toString());
    }
}
