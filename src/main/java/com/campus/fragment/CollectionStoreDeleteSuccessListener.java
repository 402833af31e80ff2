/*
 * Volley success callback for deleting a saved store: it closes the progress dialog and the list's
 * loading state, toasts msg, and on code 200 restarts paging through loadCollectionList.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * After a delete succeeds, the list is cleared and reloaded from page 1.
 */
class CollectionStoreDeleteSuccessListener implements Response.Listener<JSONObject> {
    final CollectionStoreFragment fragment;

    CollectionStoreDeleteSuccessListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(CollectionStoreFragment.TAG, "======POST===onSuccessResponse=" + response);
        CampusApplication.dismissProgressDialog();
        this.fragment.onLoadComplete();
        try {
            this.fragment.showToast(response.getString("msg"));
            if (response.getInt("code") == 200) {
                // Clearing and notifying first empties the view at once, so stale rows, including
                // the deleted one, are not shown while page 1 reloads.
                this.fragment.collectionList.clear();
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.page = 1;
                this.fragment.loadCollectionList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
