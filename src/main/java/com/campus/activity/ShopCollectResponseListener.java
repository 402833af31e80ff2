/*
 * Handles a successful shop collect reply for ShopDetailActivity. It logs the reply and toasts the
 * server's msg field whatever the outcome. On code 200 it swaps the collection label's top icon to
 * the clicked drawable. A reply without msg throws JSONException before code is even checked, and
 * the exception is only printed.
 */
package com.campus.activity;

import app.util.LogUtil;
import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.campus.R;

import org.json.JSONException;
import org.json.JSONObject;

class ShopCollectResponseListener implements Response.Listener<JSONObject> {
    final ShopDetailActivity activity;

    ShopCollectResponseListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(ShopDetailActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {
            this.activity.showToast(response.getString("msg"));
            if (response.getInt("code") == 200) {
                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.collect_clicked);
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // sized to its minimum first; without this the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.activity.collectionText.setCompoundDrawables(null, drawable, null, null);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
