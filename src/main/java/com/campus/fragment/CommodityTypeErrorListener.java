/*
 * Handles a failed product request in the commodity type fragment: it ends the refresh, hides the
 * loading footer and dismisses the progress dialog.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommodityTypeErrorListener implements Response.ErrorListener {

	final CommodityTypeFragment fragment;

	CommodityTypeErrorListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.ptrFrame.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		// This undoes the page++ made before a load-more request, so the next scroll asks for the
		// same page again; page 1 is never lowered.
		if (fragment.page > 1) {
			fragment.page--;
		}
		fragment.progressDialog.dismiss();
		error.printStackTrace();

	}
}
