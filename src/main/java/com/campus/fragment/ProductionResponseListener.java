/*
 * Handles the commodity type fragment's product reply. Refresh, footer and progress dialog are
 * closed first on every reply. Then a code 200 body is parsed into ProductionPageInfo, and its
 * return_data is appended to products.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.ProductionPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ProductionResponseListener implements Response.Listener<JSONObject> {
	final CommodityTypeFragment fragment;

	ProductionResponseListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
		
	}
	
	

	@Override
	public void onResponse(JSONObject response) {

		fragment.ptrFrame.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		fragment.progressDialog.dismiss();

		try {

			Log.i("dadfasd", response.toString());
			Gson gson = new Gson();
			if (response.getInt("code") == 200) {

				// Page 1 clears products before appending, so a refresh replaces the grid, while
				// later pages append. A null return_data adds nothing.
				if (fragment.page == 1) {
					fragment.products.clear();
					fragment.productAdapter.notifyDataSetChanged();
				}

				ProductionPageInfo info = gson.fromJson(response.toString(), ProductionPageInfo.class);
				if (info.return_data != null) {
					fragment.products.addAll(info.return_data);
					fragment.productAdapter.notifyDataSetChanged();

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
