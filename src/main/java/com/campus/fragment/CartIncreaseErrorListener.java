/*
 * Error callback for a quantity increase. It closes the app-wide progress dialog so a failed
 * request does not leave it showing, and prints the error. The count is left unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CartIncreaseErrorListener implements Response.ErrorListener {
	
    final CartFragment fragment;

    CartIncreaseErrorListener(final CartFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
		error.printStackTrace();
	}

}
