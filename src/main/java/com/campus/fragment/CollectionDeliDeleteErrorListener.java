/*
 * Volley error callback for the collection delete request: it closes the shared progress dialog
 * and shows the error's text as a toast, leaving the list and page unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CollectionDeliDeleteErrorListener implements Response.ErrorListener {
	final CollectionDeliFragment fragment;

	CollectionDeliDeleteErrorListener(CollectionDeliFragment collectionDeliFragment) {
		this.fragment = collectionDeliFragment;
	}

	/**
	 * post请求失败返回错误
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
		this.fragment.showToast(error.toString());
	}
}
