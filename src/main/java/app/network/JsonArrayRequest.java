/*
 * Volley POST request that parses the response body as a JSON array and hands it to the listener,
 * sending the constructor's map as form parameters.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray> {
	private Map<String, String> headers;
	private Response.Listener<JSONArray> listener;

	  public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
	      Map<String, String> params) {
	    super(Method.POST, url, errorListener);
	    this.listener = listener;
	    // Although it is stored in a field named headers, the map is returned from getParams, so
	    // Volley encodes it into the POST body rather than the HTTP headers. A null or empty map
	    // sends no body.
	    this.headers=params;
	  }

	  @Override
	  protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
	      Response<JSONArray> res;
	      try {
	    	   // Decodes the body with the charset from Content-Type. A bad encoding or a body
	    	   // that is not a JSON array becomes a ParseError for the error listener and never
	    	   // reaches listener.
	    	   String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
           res = Response.success(new JSONArray(jsonString.toString()),
                   HttpHeaderParser.parseCacheHeaders(response));
	          return res;
	      } catch (UnsupportedEncodingException e) {
	          return Response.error(new ParseError(e));
	      } catch (JSONException je) {
	          return Response.error(new ParseError(je));
	      }
	  }

	  @Override
	  protected void deliverResponse(JSONArray response) {
	      listener.onResponse(response);
	  }

	  @Override
	  protected Map<String, String> getParams() throws AuthFailureError {
	      return headers;
	  }
}
