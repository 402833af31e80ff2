package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConstants;

/**
 * Key request that also takes the session cookie from the reply headers.
 */
class CookieCaptureRequest extends SignedJsonObjectRequest {
    final SignedJsonObjectRequest owner;

    CookieCaptureRequest(SignedJsonObjectRequest owner, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(url, listener, errorListener, params);
        this.owner = owner;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> res;
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            String sessionId = response.headers.get("Set-Cookie");
            // Keeps only the part before the first ";", which drops cookie attributes. Example:
            // "JSESSIONID=ab12; Path=/" becomes "JSESSIONID=ab12". A value with no ";" is kept
            // whole, and a missing header leaves the stored cookie as it is.
            if (sessionId != null) {
                int end = sessionId.indexOf(";");
                AppConstants.SESSION_COOKIE = end >= 0 ? sessionId.substring(0, end) : sessionId;
            }
            // This class overrides the parse step, so a code 300 here does not start another key
            // fetch.
            res = Response.success(new JSONObject(jsonString.toString()),
                    HttpHeaderParser.parseCacheHeaders(response));
            return res;
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
