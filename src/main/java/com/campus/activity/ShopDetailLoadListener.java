/*
 * Handles the shop detail reply. It dismisses the progress dialog before parsing, so the dialog
 * closes even for a malformed reply. On code 200 it parses the whole reply with Gson, hands the
 * data to ShopDetailActivity for binding and stores it as shopDetails. It then appends the goods
 * and up to two recommended shops to the activity's lists and builds the recommend views.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.ShopDetailsRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ShopDetailLoadListener implements Response.Listener<JSONObject> {
    final ShopDetailActivity activity;

    ShopDetailLoadListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CampusApplication.dismissProgressDialog();
        Gson gson = new Gson();
        LogUtil.logDebug(ShopDetailActivity.TAG, response.toString());
        try {
            if (response.getInt("code") == 200) {
                ShopDetailsRequestInfo info = gson.fromJson(response.toString(), ShopDetailsRequestInfo.class);
                if (info.data != null) {
                    this.activity.bindDetails(info.data);
                    this.activity.shopDetails = info.data;
                    if (info.data.goods_list != null) {
                        // Goods are appended to productionItems; nothing in this handler clears
                        // the list first.
                        this.activity.productionItems.addAll(info.data.goods_list);
                        this.activity.productionAdapter.notifyDataSetChanged();
                    }
                    // like.last and like.next each add at most one entry, so recommendList gains
                    // zero to two shops per reply.
                    if (info.data.like.last != null) {
                        this.activity.recommendList.add(info.data.like.last);
                    }
                    if (info.data.like.next != null) {
                        this.activity.recommendList.add(info.data.like.next);
                    }
                }
                // This runs for every code 200 reply, even when data is null and no
                // recommendations were added.
                this.activity.addRecommendViews();
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
