/*
 * Volley POST request for JSON endpoints that share a session cookie and a signature key through
 * AppConstants statics. Each request sends the stored cookie from getHeaders. When a response
 * carries code 300, it clears both values and starts a key fetch through a CookieCaptureRequest,
 * whose parsing records the Set-Cookie value and whose SignatureResponseListener then calls
 * storeSignatureKey. The original caller receives a substitute success body instead of the code
 * 300 reply.
 */
package app.network;

import app.codec.StringCodec;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.util.LogUtil;
import app.util.Md5Util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.campus.CampusApplication;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedJsonObjectRequest extends Request<JSONObject> {
	private Map<String, String> headers;
	private Response.Listener<JSONObject> listener;

	public SignedJsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.headers = params;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> res;
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			JSONObject jsonObject = new JSONObject(jsonString.toString());
			System.out.println("jsonString.toString(): ====>" + jsonString.toString());
			// This print reads code before the check below, so a body without an integer code
			// fails here and reaches the error listener as a ParseError.
			System.out.println("res.toString(): ====>" + jsonObject.getInt("code"));
			if (jsonObject.getInt("code") == 300) {
				AppConstants.SIGNATURE_MD5_KEY = ""; // 清除原有的签名信息，重新获取
                AppConstants.SESSION_COOKIE = "";
				fetchSignatureKey();
				// The caller's listener sees code 200 with a progress message instead of 300, and
				// the null cache entry keeps this substitute out of Volley's cache. The original
				// request is not sent again.
				res = Response.success(new JSONObject("{\"code\":200,\"msg\":\"正在拉取签名信息\"}"),
						null);
				return res;
			}
			res = Response.success(new JSONObject(jsonString.toString()),
					HttpHeaderParser.parseCacheHeaders(response));
			return res;
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return headers;
	}

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if(AppConstants.SESSION_COOKIE!=null&&AppConstants.SESSION_COOKIE.length()>0){
            Map<String, String> headers = new HashMap<String, String>();
            // Returns a map holding only the cookie, replacing whatever the superclass would
            // supply.
            headers.put("cookie",  AppConstants.SESSION_COOKIE);
            return headers;
        }else{
            return super.getHeaders();
        }
    }
	private void fetchSignatureKey() {

        // 为了获取密钥要获取COOKIE去系统签名加密
        Map<String, String> params = new HashMap<String, String>();
		params.put("signature", Md5Util.defaultMd5());
		LogUtil.logDebug("PostJson", params.toString());

        // CookieCaptureRequest inherits getHeaders, and the cookie was cleared just before this
        // call, so the key request goes out without a cookie and its reply supplies the new one.
        CookieCaptureRequest jsonStringRequest = new CookieCaptureRequest(this,ApiEndpoints.signatureKeyUrl, new SignatureResponseListener(this), new SignatureErrorListener(this), params);

		//加入队列
		CampusApplication.requestQueue.add(jsonStringRequest);
	}

	final void storeSignatureKey(String originalKey) {
		// The server key passes through StringCodec.decode three times, then the fixed suffix is
		// appended and Md5Util.md5 is applied. The result replaces the key value that was cleared
		// on code 300.
		String deStr = StringCodec.decode(originalKey);
        deStr = StringCodec.decode(deStr);
        deStr = StringCodec.decode(deStr);

        //拼接签名KEY后取MD5
		AppConstants.SIGNATURE_MD5_KEY = Md5Util.md5(deStr+"YOUR_SIGNATURE_KEY");
	}
}
