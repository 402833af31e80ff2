/*
 * Error callback for deleting a cart item. It closes the app-wide progress dialog so it does not
 * stay up after a failure, and prints the error. The cart is left as it was.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class CartDeleteErrorListener implements Response.ErrorListener {
	
    final CartFragment fragment;

    CartDeleteErrorListener(final CartFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
		error.printStackTrace();
	}

}
