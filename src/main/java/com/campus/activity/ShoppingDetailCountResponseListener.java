package com.campus.activity;

import app.util.ToastUtil;
import app.util.LogUtil;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On a successful reply, adds one to the cart count badge.
 */
class ShoppingDetailCountResponseListener implements Response.Listener<JSONObject> {
    final ShoppingDetailActivity activity;

    ShoppingDetailCountResponseListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        LogUtil.logDebug(ShoppingDetailActivity.TAG, (new StringBuilder("======POST===onSuccessResponse=")).append(jsonobject).toString());
        try {
            // The message is shown for both success and failure codes.
            ToastUtil.showShort(activity, jsonobject.getString("msg"));
            if (jsonobject.getInt("code") == 200) {
                // The count is read back from the text view, e.g. " 3 " becomes 4; non-numeric
                // text throws NumberFormatException.
                int i = Integer.parseInt(activity.cartNumText.getText().toString().trim()) + 1;
                activity.cartNumText.setText((new StringBuilder()).append(i).toString());
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
