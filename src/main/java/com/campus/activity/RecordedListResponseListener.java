/*
 * Applies one page of records to RecordedActivity. The loading footer is hidden first. A code 200
 * reply is mapped by Gson onto IncomeRequestInfo and its return_data appended to records, while
 * code 250 means the page was empty.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.IncomeRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class RecordedListResponseListener implements Response.Listener<JSONObject> {

	final RecordedActivity activity;
	
	RecordedListResponseListener(RecordedActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onResponse(JSONObject arg0) {
		activity.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse="
				+ arg0.toString());
		Gson gson = new Gson();
		try {
			if (arg0.getInt("code") == 200) {
				// Page 1 replaces the list, while pages 2 and up are appended after what is
				// already shown.
				if(activity.page == 1){
					activity.records.clear();
				}
				IncomeRequestInfo info = gson.fromJson(
						arg0.toString(), IncomeRequestInfo.class);
				// A 200 reply without data adds nothing.
				if (info.data != null) {
					activity.records.addAll(info.data.return_data);
				}
				activity.recordAdapter.notifyDataSetChanged();
			}
			if (arg0.getInt("code") == 250) { // 无数据
				// An empty later page undoes the page++ done by RecordedScrollListener, so the
				// next scroll asks for the same page again; an empty page 1 clears the list
				// instead.
				if(activity.page > 1){
					activity.page--;
				}else{
					activity.records.clear();
					activity.recordAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
