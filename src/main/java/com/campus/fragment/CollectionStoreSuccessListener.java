/*
 * Volley success callback for a page of saved stores. It ends loading and the progress dialog,
 * then on code 200 parses the response with Gson into CollectionStoreRequestInfo. It replaces the
 * list on page 1 or appends on later pages, and on any other code it toasts msg.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.CollectionStoreRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


class CollectionStoreSuccessListener implements Response.Listener<JSONObject> {
    final CollectionStoreFragment fragment;

    CollectionStoreSuccessListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(CollectionStoreFragment.TAG, "======POST===onSuccessResponse=" + response);
        this.fragment.onLoadComplete();
        CampusApplication.dismissProgressDialog();
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                // An empty first page empties the list.
                if (this.fragment.page == 1) {
                    this.fragment.collectionList.clear();
                }
                CollectionStoreRequestInfo collectionStoreRequestInfo = gson.fromJson(response.toString(), CollectionStoreRequestInfo.class);
                // Missing data or an empty page adds nothing. For example, page 3 with five items
                // grows a 40-item list to 45.
                if (collectionStoreRequestInfo.data != null && collectionStoreRequestInfo.data.return_data != null && collectionStoreRequestInfo.data.return_data.size() > 0) {
                    this.fragment.collectionList.addAll(collectionStoreRequestInfo.data.return_data);
                }
                // Notified on every 200 response, so a page-1 clear is shown even when nothing is
                // appended.
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                this.fragment.showToast(response.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
