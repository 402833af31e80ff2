/*
 * Merges a page of exam notices into ExamNoticeFragment. A code-200 body is parsed with Gson into
 * ExamPageInfo. Other codes and JSON errors leave the list untouched, and no message is shown.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.ExamPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ExamPageResponseListener implements Response.Listener<JSONObject> {

	final ExamNoticeFragment examNoticeFragment;
	
	ExamPageResponseListener(ExamNoticeFragment examNoticeFragment) {
		this.examNoticeFragment = examNoticeFragment;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject) {
		try {
			Log.i("asdfasdfasdfasd", jsonObject.toString());

			Gson gson = new Gson();

			int code = jsonObject.getInt("code");
			if (code == 200) {
				ExamPageInfo pageInfo = gson.fromJson(jsonObject.toString(),
						ExamPageInfo.class);
				if (pageInfo.list != null) {
					// 第一次加载
					if (this.examNoticeFragment.page == 1) {
						this.examNoticeFragment.exams.clear();
					}
					this.examNoticeFragment.exams.addAll(pageInfo.list);
					this.examNoticeFragment.examAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
