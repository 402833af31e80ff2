/*
 * Parses a product comment reply with Gson into CommentRequestInfo. On code 200 it appends the
 * return_data items to the activity's comments list, then calls showComments.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.request.CommentRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailsCommentResponseListener implements Response.Listener<JSONObject> {
    final ProductDetailsActivity activity;

    ProductDetailsCommentResponseListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Gson gson = new Gson();
            int resCode = response.getInt("code");
            if (resCode == 200) {
                CommentRequestInfo info = gson.fromJson(response.toString(), CommentRequestInfo.class);
                // A reply without data adds nothing.
                if (info.data != null && info.data.return_data != null) {
                    // Items are appended rather than replacing the list, so each successful reply
                    // makes comments longer; a reply handled twice adds its entries twice.
                    activity.comments.addAll(info.data.return_data);
                    activity.showComments();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
