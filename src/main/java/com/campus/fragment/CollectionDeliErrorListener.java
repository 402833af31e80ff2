/*
 * Volley error callback for loading a collection page: it rolls back the page counter, stops the
 * refresh and progress dialog, shows the error, and leaves only pull-to-refresh enabled.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CollectionDeliErrorListener implements Response.ErrorListener {
    final CollectionDeliFragment fragment;

    CollectionDeliErrorListener(CollectionDeliFragment collectionDeliFragment) {
        this.fragment = collectionDeliFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Never drops below 1: a failure on page 3 leaves 2, while on page 1 it stays 1.
        if (this.fragment.page > 1) {
            this.fragment.page--;
        }
        this.fragment.finishRefresh();
        CampusApplication.dismissProgressDialog();
        this.fragment.showToast(error.toString());
        this.fragment.listView.setPullLoadEnable(false);
        this.fragment.listView.setPullRefreshEnable(true);
    }
}
