/*
 * Ignores Volley errors, so a failed lookup leaves the row's avatar and name unchanged.
 */
package com.campus.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener {

	public void onErrorResponse(VolleyError error) {
		
	}

}
