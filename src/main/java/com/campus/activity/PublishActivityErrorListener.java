/*
 * Volley error callback for the publish screen whose body is empty, so a failed request is neither
 * logged nor shown.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PublishActivityErrorListener implements Response.ErrorListener {
    final PublishActivityActivity activity;

    PublishActivityErrorListener(PublishActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
