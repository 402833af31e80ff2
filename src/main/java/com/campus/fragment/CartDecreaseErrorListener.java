/*
 * Error callback for a quantity decrease. It closes the app-wide progress dialog so a failed
 * request does not leave it up, and prints the error. The item count stays unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CartDecreaseErrorListener implements Response.ErrorListener {
	
    final CartFragment fragment;

    CartDecreaseErrorListener(final CartFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
		error.printStackTrace();
	}

}
