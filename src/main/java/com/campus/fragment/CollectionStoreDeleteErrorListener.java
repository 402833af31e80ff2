/*
 * Volley error callback for the store-collection delete request: it closes the progress dialog,
 * ends the list's loading state through onLoadComplete, and toasts the error; page and list stay
 * as they were.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CollectionStoreDeleteErrorListener implements Response.ErrorListener {
    final CollectionStoreFragment fragment;

    CollectionStoreDeleteErrorListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CampusApplication.dismissProgressDialog();
        this.fragment.onLoadComplete();
        this.fragment.showToast(error.toString());
    }
}
