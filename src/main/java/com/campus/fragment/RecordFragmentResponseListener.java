/*
 * Applies a learning record page response to the record fragment's list. A code of 200 is mapped
 * with Gson onto LearningRecordPageInfo, and its list goes into fragment.records with the adapter
 * notified.
 */
package com.campus.fragment;

import android.view.View;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.LearningRecordPageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hides the loading footer; page 1 replaces records, later pages append; failures are only printed.
 */
class RecordFragmentResponseListener implements Response.Listener<JSONObject> {
	final RecordFragment fragment;
	RecordFragmentResponseListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject arg0) {
		fragment.footer.setVisibility(View.GONE);
		try {
			LogUtil.logDebug(RecordFragment.TAG, arg0.toString());
			Gson gson = new Gson();
			int code = arg0.getInt("code");
			if (code==200) {
				// The inner catch keeps a malformed body from escaping; after page 1's clear, the
				// list is left empty.
				try {
					if (fragment.page==1) {
						fragment.records.clear();
						fragment.adapter.notifyDataSetChanged();
					}
					LearningRecordPageInfo recordInfo = gson.fromJson(arg0.toString(), LearningRecordPageInfo.class);
					// A null list adds nothing and, unlike the mall list, shows no message; page
					// stays as the scroll listener set it.
					if (recordInfo.list!=null) {
						fragment.records.addAll(recordInfo.list);
						fragment.adapter.notifyDataSetChanged();
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
