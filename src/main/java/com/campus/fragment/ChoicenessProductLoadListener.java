/*
 * Handles one page of goods: it ends the refresh, and on code 200 it parses the reply with Gson,
 * clears productList for page 1, appends return_data and notifies the grid adapter.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.campus.model.ProductionPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of goods: page 1 replaces the grid, later pages append.
 */
class ChoicenessProductLoadListener implements Response.Listener<JSONObject> {
	final ChoicenessFragment fragment;

	ChoicenessProductLoadListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Runs before the code check, so every reply, failed ones too, closes the refresh header.
		fragment.refreshLayout.refreshComplete();
		try {
			if (response.getInt("code") == 200) {
				if (fragment.pageIndex == 1) {
					fragment.productList.clear();
				}
				ProductionPageInfo info = new Gson().fromJson(response.toString(), ProductionPageInfo.class);
				// A page without return_data adds nothing; on page 1 this leaves the grid empty.
				if (info.return_data != null) {
					fragment.productList.addAll(info.return_data);
				}
				fragment.gridAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			// getInt throws when the reply has no code field, and that error is only printed.
			e.printStackTrace();
		}
	}
}
