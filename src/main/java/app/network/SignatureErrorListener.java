/*
 * Volley error listener that writes the error's text to the debug log under tag "PostJson" and
 * does nothing else; the owning request is kept but never read.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

/**
 * Logs key request failures; the key and cookie stay empty afterwards.
 */
class SignatureErrorListener implements Response.ErrorListener {
    final SignedJsonObjectRequest owner;

    SignatureErrorListener(SignedJsonObjectRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug("PostJson", "======POST===ErrorResponse=" + error.toString());
    }
}
