/*
 * Error listener for IMManager.fetchGroupInfo; failures are ignored, so nothing is saved and a
 * later lookup fetches again.
 */
package com.campus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupInfoErrorListener implements Response.ErrorListener {

    final IMManager manager;

    GroupInfoErrorListener(IMManager manager) {
        this.manager = manager;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
