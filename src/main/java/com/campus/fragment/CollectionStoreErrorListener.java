/*
 * Volley error callback for loading a page of saved stores: it undoes the page step, re-enables
 * pull-to-refresh, ends loading and the progress dialog, and toasts the error.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CollectionStoreErrorListener implements Response.ErrorListener {
    final CollectionStoreFragment fragment;

    CollectionStoreErrorListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Never goes below 1; for example, a failed page 4 becomes 3.
        if (this.fragment.page > 1) {
            this.fragment.page--;
        }
        this.fragment.listView.setPullRefreshEnable(true);
        this.fragment.onLoadComplete();
        CampusApplication.dismissProgressDialog();
        this.fragment.showToast(error.toString());
    }
}
