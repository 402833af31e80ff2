/*
 * Handles a failed MineTopicActivity request only by printing the stack trace, leaving paging and
 * refresh state alone.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineTopicSimpleErrorListener implements Response.ErrorListener {
	final MineTopicActivity activity;

	MineTopicSimpleErrorListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
