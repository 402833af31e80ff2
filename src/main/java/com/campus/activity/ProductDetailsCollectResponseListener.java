/*
 * Handles the reply to a collect request on the product details screen. It logs the JSON and shows
 * msg as a toast, and on code 200 it replaces collectView's top drawable with the clicked collect
 * icon.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.campus.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class ProductDetailsCollectResponseListener implements Response.Listener<JSONObject> {
    final ProductDetailsActivity activity;

    ProductDetailsCollectResponseListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(ProductDetailsActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            int resCode = response.getInt("code");
            if (resCode == 200) {
                Drawable unvote = activity.getResources().getDrawable(
                    R.drawable.collect_clicked);
                // setCompoundDrawables needs drawables whose bounds are already set, so the bounds
                // are set to the icon's own minimum width and height first.
                unvote.setBounds(0, 0, unvote.getMinimumWidth(),
                    unvote.getMinimumHeight());
                // Passing null for left, right and bottom leaves no drawable on those sides.
                activity.collectView.setCompoundDrawables(null, unvote, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
