/*
 * Volley success callback for a page of collections. On code 200 it parses the whole response with
 * Gson, replaces the list when page is 1 or appends to it otherwise, and refreshes the adapter.
 * Any other code shows msg.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.CollectionDelRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


class CollectionDeliSuccessListener implements Response.Listener<JSONObject> {
    final CollectionDeliFragment fragment;

    CollectionDeliSuccessListener(CollectionDeliFragment collectionDeliFragment) {
        this.fragment = collectionDeliFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The refresh and progress dialog are closed before parsing, so they end even when the
        // body cannot be read.
        this.fragment.finishRefresh();
        LogUtil.logDebug(CollectionDeliFragment.TAG, "======POST===onSuccessResponse=" + response);
        CampusApplication.dismissProgressDialog();
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {//正确接收
                // An empty first page leaves the list empty.
                if (this.fragment.page == 1) {
                    this.fragment.collectionList.clear();
                }
                // Gson maps the full JSON text, so data.return_data must follow the response's
                // nesting. For example, page 2 with ten returned items appends them after the ten
                // already shown, giving 20.
                CollectionDelRequestInfo collectionDelRequestInfo = gson.fromJson(response.toString(), CollectionDelRequestInfo.class);
                // Null data, a null list or an empty list appends nothing.
                if (collectionDelRequestInfo.data != null && collectionDelRequestInfo.data.return_data != null && collectionDelRequestInfo.data.return_data.size() > 0) {
                    this.fragment.collectionList.addAll(collectionDelRequestInfo.data.return_data);
                }
                // Runs whether or not items were added, so the view always reflects the clear
                // above.
                this.fragment.collectionAdapter.notifyDataSetChanged();
            } else {
                this.fragment.showToast(response.getString("msg"));
            }
        } catch (JSONException e) {
            CampusApplication.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
