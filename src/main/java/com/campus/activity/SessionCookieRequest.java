/*
 * Signed JSON request that also captures a cookie: it decodes the body with the header charset,
 * stores the Set-Cookie value up to its first semicolon in AppConstants.SESSION_COOKIE, then
 * parses the body as a JSONObject.
 */
package com.campus.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SessionCookieRequest extends SignedJsonObjectRequest {
	final FirstActivity activity;

	SessionCookieRequest(FirstActivity activity, String url,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener,
			Map<String, String> mParams) {
		super(url, listener, errorListener, mParams);
		this.activity = activity;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		Response<JSONObject> resp = null;
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// Keeps the session id part of the Set-Cookie header
			String c = response.headers.get("Set-Cookie");
			if (c != null) {
				int end = c.indexOf(";");
				// With no semicolon the whole header is kept; for "a=b; Path=/" the stored value
				// is "a=b". The cookie is saved before JSON parsing, so it is kept even when the
				// body fails to parse.
				AppConstants.SESSION_COOKIE = end >= 0 ? c.substring(0, end) : c;
			}
			LogUtil.logDebug("sessionid", "sessionid----------------");
			resp = Response.success(new JSONObject(json),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both decoding and parse failures become a ParseError, which Volley delivers to the
			// error listener.
			resp = Response.error(new ParseError(e));
		} catch (JSONException je) {
			resp = Response.error(new ParseError(je));
		}
		return resp;
	}

}
