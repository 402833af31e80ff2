/*
 * Receives the JSON reply of the signature-key request. When its code is 200, the body is mapped
 * with Gson to TokenPageInfo and data.requestSignatureKey is passed to the owning request's
 * storeSignatureKey. Other codes are ignored, and a reply with no integer code is only printed
 * through printStackTrace, with nothing stored.
 */
package app.network;

import com.android.volley.Response;
import com.campus.model.TokenPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class SignatureResponseListener implements Response.Listener<JSONObject> {
    final SignedJsonObjectRequest owner;

    SignatureResponseListener(SignedJsonObjectRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        LogUtil.logDebug("PostJson", "======POST===SuccessResponse=" + response.toString());

        try {
            if (response.getInt("code") == 200) {
                TokenPageInfo tokenPageResp = gson.fromJson(response.toString(), TokenPageInfo.class);
                owner.storeSignatureKey(tokenPageResp.data.requestSignatureKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
