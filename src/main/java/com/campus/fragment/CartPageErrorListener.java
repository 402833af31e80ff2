/*
 * Error callback for loading the cart page; it prints the Volley error's stack trace and leaves
 * the fragment unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartPageErrorListener implements Response.ErrorListener {
	
    final CartFragment fragment;

    CartPageErrorListener(final CartFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}
