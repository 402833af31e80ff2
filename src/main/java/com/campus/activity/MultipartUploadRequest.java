/*
 * Carries a file map and a string map into a JsonSignedRequest, returning them from the
 * getFileParams and getStringParams overrides. The method, url and listeners go straight to the
 * superclass.
 */
package com.campus.activity;

import app.network.JsonSignedRequest;

import com.android.volley.Response;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.io.File;
import java.util.Map;

class MultipartUploadRequest extends JsonSignedRequest {
	private final Map files;

	private final Map params;

	final MineMessageActivity activity;

	/**
	 * map holds the files and map2 holds the string parameters; each is kept and returned as the
	 * same reference it was given.
	 */
	MultipartUploadRequest(MineMessageActivity mineMessageActivity, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, Map map, Map map2) {
		super(i, s, listener, errorListener);
		activity = mineMessageActivity;
		files = map;
		params = map2;
	}

	@Override
	public Map<String, File> getFileParams() {
		// The file map is logged on every call to this method.
		LogUtil.logDebug(MineMessageActivity.tag, files.toString());
		return files;
	}

	@Override
	public Map<String, String> getStringParams() {
		return params;
	}
}
