/*
 * Shows a short toast saying that fetching friend info failed when the friend list request errors;
 * nothing is retried.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.ToastUtil;

class FriendRequestErrorListener implements Response.ErrorListener {

	final ContactsFragment fragment;

	FriendRequestErrorListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(fragment.getActivity(), "摘取好友信息失败");
	}
}
