/*
 * Handles a successful add reply by toasting the server's msg. On code 200 it raises
 * ShoppingDetailActivity's cart badge by one.
 */
package com.campus.activity;

import app.util.ToastUtil;
import app.util.LogUtil;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ShoppingDetailAddResponseListener implements Response.Listener<JSONObject> {
    final ShoppingDetailActivity activity;

    ShoppingDetailAddResponseListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        LogUtil.logDebug(ShoppingDetailActivity.TAG, (new StringBuilder("======POST===onSuccessResponse=")).append(jsonobject).toString());
        try {
            ToastUtil.showShort(activity, jsonobject.getString("msg"));
            if (jsonobject.getInt("code") == 200) {
                // The badge text is trimmed and parsed, so " 3 " becomes 4. Text that is not an
                // integer throws NumberFormatException, which the JSONException catch does not
                // handle.
                int i = Integer.parseInt(activity.cartNumText.getText().toString().trim()) + 1;
                activity.cartNumText.setText((new StringBuilder()).append(i).toString());
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
