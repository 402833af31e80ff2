package com.campus.activity;

import android.content.Context;

import app.network.ContextHttpCallback;

import com.campus.CampusApplication;

import app.config.AppConstants;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the topic upload; on code 200 it empties the shared image list and closes the
 * screen.
 */
class PublishTopicResponseHandler extends ContextHttpCallback {
	
	final PublishTopicActivity activity;
	
	PublishTopicResponseHandler(PublishTopicActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		CampusApplication.dismissProgressDialog();
		super.onFailure(t, errorNo, strMsg);
		ToastUtil.showShort(activity, "上传话题失败");
	}

	@Override
	public void onSuccess(Object t) {
		CampusApplication.dismissProgressDialog();
		super.onSuccess(t);
		try {
			JSONObject json = new JSONObject(t.toString());
			ToastUtil.showShort(activity, json.optString("msg"));
			if(json.optInt("code") == 200){
				// PUBLISH_IMAGE_LIST and PAGE_INDEX are static, so they must be reset here or the
				// images (and the picker's count) would carry over to the next topic.
				AppConstants.PUBLISH_IMAGE_LIST.clear();
				AppConstants.PAGE_INDEX = 0;
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
