/*
 * Handles a restaurant list response. The progress dialog, refresh animation and footer are closed
 * first. Then, on code 200, the body is parsed with Gson and its restaurants are appended to the
 * fragment's list.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.RestaurantRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class RestaurantResponseListener implements
Response.Listener<JSONObject> {

    final RestaurantFragment fragment;

    RestaurantResponseListener(final RestaurantFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(final JSONObject response) {
        // These run before any parsing, so the screen settles even for a non-200 code or a body
        // without "code".
        CampusApplication.dismissProgressDialog();
        this.fragment.ptrFrame.refreshComplete();
        this.fragment.footer.setVisibility(View.GONE);
        LogUtil.logDebug(RestaurantFragment.TAG, "response: " + response);
        try {
            final Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                // A first page clears the old list at once, so stale rows vanish even if the new
                // page is empty.
                if (this.fragment.page == 1) {
                    this.fragment.restaurants.clear();
                    this.fragment.adapter.notifyDataSetChanged();
                }
                final RestaurantRequestInfo restaurantRequest = gson.fromJson(
                        response.toString(), RestaurantRequestInfo.class);
                // An empty or missing page adds nothing to the list and does not roll
                // back page.
                if ((restaurantRequest.data != null)
                        && (restaurantRequest.data.return_data != null)
                        && (restaurantRequest.data.return_data.size() > 0)) {
                    this.fragment.restaurants
                    .addAll(restaurantRequest.data.return_data);
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (final JSONException e) {
            // A missing or non-integer "code" lands here, and the list is left as it was.
            e.printStackTrace();
        }
    }
}
