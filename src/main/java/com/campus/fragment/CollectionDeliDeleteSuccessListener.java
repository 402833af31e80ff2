/*
 * Volley success callback for the collection delete request: it shows the server's msg and, when
 * code is 200, resets the fragment to page 1 and reloads its collections.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;


class CollectionDeliDeleteSuccessListener implements Response.Listener<JSONObject> {
	final CollectionDeliFragment fragment;

	CollectionDeliDeleteSuccessListener(CollectionDeliFragment collectionDeliFragment) {
		this.fragment = collectionDeliFragment;
	}

	/**
	 * post请求成功返回数据
	 */
	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(CollectionDeliFragment.TAG, "======POST===onSuccessResponse=" + response);
		CampusApplication.dismissProgressDialog();
		try {
			// msg is read before code, so a response without msg throws JSONException here and the
			// reload below is skipped.
			this.fragment.showToast(response.getString("msg"));
			if (response.getInt("code") == 200) {//正确接收
				this.fragment.collectionList.clear();
				this.fragment.collectionAdapter.notifyDataSetChanged();
				this.fragment.page = 1;
				this.fragment.loadCollections();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
