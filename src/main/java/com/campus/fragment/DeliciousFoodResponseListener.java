/*
 * Handles the food product list reply. The progress dialog, refresh and footer are closed first on
 * every reply. Then a code 200 body is parsed into DorMarketRequestInfo, and its return_data is
 * appended to products.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.model.request.DorMarketRequestInfo;
import com.google.gson.Gson;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

class DeliciousFoodResponseListener implements Response.Listener<JSONObject> {

	final DeliciousFoodFragment fragment;

	DeliciousFoodResponseListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {

		CampusApplication.dismissProgressDialog();
		fragment.ptrFrame.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(DeliciousFoodFragment.TAG, response.toString());
		try {
			Gson gson = new Gson();
			if (response.getInt("code") == 200) {

				// Page 1 replaces the list: it is cleared and the adapter notified before new rows
				// arrive, so a refresh or new sort does not keep stale rows.
				if (fragment.page == 1) {
					fragment.products.clear();
					fragment.productAdapter.notifyDataSetChanged();
				}

				DorMarketRequestInfo info = gson.fromJson(response.toString(), DorMarketRequestInfo.class);
				if (info.data != null && info.data.return_data != null && info.data.return_data.size() > 0) {
					fragment.products.addAll(info.data.return_data);
					fragment.productAdapter.notifyDataSetChanged();
				}

			}
			// On code 250, a later page is rolled back by one so scrolling retries it, while on
			// page 1 the list is left empty.
			if (response.getInt("code") == 250) {
				
				if (fragment.page > 1) {
					fragment.page--;
				} else {
					fragment.products.clear();
				}
				fragment.productAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
