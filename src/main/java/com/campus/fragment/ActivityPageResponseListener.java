/*
 * Applies a successful activity-page JSON response to ActivityFragment. It stops the refresh and
 * footer spinners first. Then, for code 200, it parses the body with Gson into ActivityPageInfo
 * and merges its list into activityList before notifying the adapter.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.ActivityPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


class ActivityPageResponseListener implements Response.Listener<JSONObject> {

	final ActivityFragment activityFragment;
	
	ActivityPageResponseListener(ActivityFragment activityFragment) {
		this.activityFragment = activityFragment;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(ActivityFragment.TAG, response.toString());
		this.activityFragment.refreshLayout.refreshComplete();
		if (this.activityFragment.footerLayout != null) {
			this.activityFragment.footerLayout.setVisibility(View.GONE);//加载完成后设置加载进度框隐藏
		}

		Gson gson = new Gson();
		try {
			int code = response.getInt("code");
			if (code == 200) {
				// Page 1 is a fresh load, so older rows are cleared before new ones are added;
				// later pages append to the end.
				if(this.activityFragment.page == 1){
					this.activityFragment.activityList.clear();
				}
				ActivityPageInfo activityPageInfo = gson.fromJson(response.toString(), ActivityPageInfo.class);
				if (activityPageInfo.list != null && activityPageInfo.list.size() > 0) {
					this.activityFragment.activityList.addAll(activityPageInfo.list);
				} else {
					this.activityFragment.page--;
					if (this.activityFragment.footerLayout != null) {
						this.activityFragment.listView.removeFooterView(this.activityFragment.footerLayout);
					}
				}
				this.activityFragment.activityAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
