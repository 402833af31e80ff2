/*
 * Merges one page of products into ShopProductionActivity's list. It reads page to decide whether
 * the reply starts a fresh list, and parses the reply with Gson into ProductionRequestInfo. It
 * then appends any returned items, notifying the adapter after each change so the grid stays in
 * step with productionList.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.request.ProductionRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ShopProductionLoadListener implements Response.Listener<JSONObject> {
    final ShopProductionActivity activity;

    ShopProductionLoadListener(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(ShopProductionActivity.TAG,response.toString());
            Gson gson = new Gson();
            // A reply without code 200 changes nothing, not even the page 1 clear. A missing code
            // throws JSONException, which is printed.
            if(response.getInt("code") == 200) {
                ProductionRequestInfo result = gson.fromJson(response.toString(), ProductionRequestInfo.class);
                // The first page replaces the current list
                if(this.activity.page == 1) {
                    // Example: after a sort click sets page to 1, the ten items already shown are
                    // dropped here before the first sorted page is added.
                    this.activity.productionList.clear();
                    this.activity.productionAdapter.notifyDataSetChanged();
                }
                if(result.data != null) {
                    // An empty page adds nothing and skips notifying the adapter; a cleared
                    // first page has already been redrawn.
                    if(result.data.return_data != null && result.data.return_data.size() > 0) {
                        this.activity.productionList.addAll(result.data.return_data);
                        this.activity.productionAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
