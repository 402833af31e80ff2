/*
 * Prints the stack trace of a failed mine fragment request; the fragment itself is not updated.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineFragmentErrorListener implements Response.ErrorListener {
	final MineFragment fragment;
	MineFragmentErrorListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}
