/*
 * Handles the add-to-cart reply on the product details screen. It logs the JSON and shows msg as a
 * toast, and on code 200 it opens the shopping cart, but only if isLoaded is true.
 */
package com.campus.activity;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class ProductDetailsCartResponseListener implements Response.Listener<JSONObject> {
    final ProductDetailsActivity activity;

    ProductDetailsCartResponseListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        LogUtil.logDebug(ProductDetailsActivity.TAG, "Campus======POST===onSuccessResponse=" + response);
        try {

            ToastUtil.showShort(activity, response.getString("msg"));

            int resCode = response.getInt("code");
            if (resCode == 200) {
                // The buy button sets isLoaded to true before it calls addToCart; the refresh
                // button calls addToCart without touching it.
                if (activity.isLoaded) {
                    Intent cintent = new Intent(activity, ShoppingCartActivity.class);
                    cintent.putExtra("isFrom", "Mall");
                    activity.startActivity(cintent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
