/*
 * Volley request whose reply body is decoded with the charset named in the response headers and
 * parsed into a JSONObject for the listener; a decoding or JSON failure becomes a ParseError for
 * the error listener instead. Subclasses supply form fields and files by overriding
 * getStringParams and getFileParams, which MultipartHttpStack reads while writing the body; both
 * default to empty maps, leaving a body with only the closing boundary.
 */
package app.network;

import app.config.AppConstants;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request with the session cookie whose string fields and files MultipartHttpStack posts as a
 * multipart body; the JSON reply goes to the listener.
 */
public class JsonSignedRequest extends Request<JSONObject> {
	private final Response.Listener<JSONObject> listener;

	public JsonSignedRequest(int method, String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	public Map<String, File> getFileParams() {
		return Collections.emptyMap();
	}

	public Map<String, String> getStringParams() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// When a cookie is set, the returned map holds only that header and replaces whatever the
		// parent class would give; otherwise the parent's headers are used.
		if (AppConstants.SESSION_COOKIE != null && AppConstants.SESSION_COOKIE.length() > 0) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("cookie", AppConstants.SESSION_COOKIE);
			return headers;
		}
		return super.getHeaders();
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		// Receives the object parseNetworkResponse produced, so it runs only when parsing
		// succeeded.
		listener.onResponse(response);
	}
}
