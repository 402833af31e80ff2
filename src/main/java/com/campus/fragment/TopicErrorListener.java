/*
 * Receives request failures for TopicFragment and does nothing with them, so no fragment or shared
 * state changes.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicErrorListener implements Response.ErrorListener {

    final TopicFragment fragment;

    TopicErrorListener(final TopicFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
    }

}
