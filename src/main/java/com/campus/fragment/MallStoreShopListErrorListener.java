package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On network failure the loading indicators are reset and a pageNumber above 1 is stepped back;
 * the list is left unchanged.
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
		if (fragment.pageNumber > 1) {
			fragment.pageNumber--;
		}
		fragment.progressDialog.dismiss();
		volleyError.printStackTrace();
	}

}
