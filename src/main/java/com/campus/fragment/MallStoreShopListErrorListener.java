/*
 * On a failed shop list request, closes each loading sign in turn (the pull-to-refresh header, the
 * load-more footer and the progress dialog) and then prints the error.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On network failure only the loading indicators are reset; the list and pageNumber are left
 * unchanged.
 */
class MallStoreShopListErrorListener implements Response.ErrorListener {
	final MallStoreFragment fragment;
	MallStoreShopListErrorListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		fragment.refreshLayout.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		fragment.progressDialog.dismiss();
		volleyError.printStackTrace();
	}

}
