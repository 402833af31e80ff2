/*
 * Processes the attention-list reply. It ends the refresh, hides the footer and toasts the
 * server's msg. On code 200, Gson parses the whole body into AttentionRequestInfo and its
 * return_data is merged into attentionList before the adapter is notified. Page 1 replaces the
 * list and later pages append to it.
 */
package com.campus.activity;

import app.util.ToastUtil;
import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.request.AttentionRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class AttentionSuccessListener implements Response.Listener<JSONObject> {

    final AttentionActivity activity;

    AttentionSuccessListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.ptrLayout.refreshComplete();
        // footerView is null-checked both here and before it is removed below.
        if(null != activity.footerView){
            activity.footerView.setVisibility(View.GONE);
        }
        LogUtil.logDebug(activity.TAG, response.toString());
        try {
            Gson gson = new Gson();
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                AttentionRequestInfo info = gson.fromJson(response.toString(), AttentionRequestInfo.class);
                // A first-page reply drops the old items so that a refresh does not duplicate
                // entries.
                if(activity.page == 1){
                    activity.attentionList.clear();
                }
                if (null != info.data && null != info.data.return_data && info.data.return_data.size() > 0) {
                    activity.attentionList.addAll(info.data.return_data);
                } else {
                    // A reply with null data, null return_data or an empty list decrements page
                    // and removes the footer from listView instead of appending.
                    --activity.page;
                    if(null != activity.footerView){
                        activity.listView.removeFooterView(activity.footerView);
                    }
                }
                activity.adapter.notifyDataSetChanged();
            }
            // Code 250 only adds a second, fixed toast after the server's msg and leaves the list
            // unchanged.
            if (response.getInt("code") == 250) {
                ToastUtil.showShort(activity, "暂无更多数据");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
