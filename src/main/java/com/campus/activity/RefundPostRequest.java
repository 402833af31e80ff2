/*
 * Sends the refund to the server as a signed JSON request; the map given at construction is
 * returned from getParams, which Volley uses as the body's form fields.
 */
package com.campus.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import app.network.JsonSignedRequest;

import java.util.Map;

/**
 * Signed JSON request whose form fields are given by the caller.
 */
class RefundPostRequest extends JsonSignedRequest {
	
	final RefundActivity activity;
	
	RefundPostRequest(RefundActivity activity, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.headers = params;
	}

	/**
	 * Holds the form fields passed in; getParams returns this same map, not a copy.
	 */
	private final Map headers;

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return headers;
	}
}
