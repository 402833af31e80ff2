/*
 * Handles the mall shop list response: the refresh, footer and progress indicators are stopped
 * first. A code of 200 fills the shop list through Gson, and any other code shows the server's msg
 * as a toast.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.MallTypePageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class MallStoreResponseListener implements Response.Listener<JSONObject> {
	final MallStoreFragment fragment;
	MallStoreResponseListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		fragment.refreshLayout.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		fragment.progressDialog.dismiss();
		Log.i("asdfasdfasdfasdf", "response: " + jsonObject);
		try {
			Gson gson = new Gson();
			int code = jsonObject.getInt("code");
			if (code == 200) {
				// Page 1 replaces the list and later pages append, so a refresh or a new filter
				// starts from an empty list.
				if (fragment.pageNumber == 1) {
					fragment.shops.clear();
					fragment.shopAdapter.notifyDataSetChanged();
				}
				MallTypePageInfo info = gson.fromJson(jsonObject.toString(), MallTypePageInfo.class);
				// A null list means the server sent no more shops; a toast says so and the list
				// stays as it was.
				if (info.list != null) {
					fragment.shops.addAll(info.list);
					fragment.shopAdapter.notifyDataSetChanged();
				} else {
					fragment.showToast("暂无更多数据");
				}
			} else {
				fragment.showToast(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
