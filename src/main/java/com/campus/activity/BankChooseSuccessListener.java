/*
 * Fills the bank chooser from a reply. On code 200, Gson parses the whole body into
 * BankAccountPageInfo, its data is appended to accountList and the adapter is refreshed.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.BankAccountPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class BankChooseSuccessListener implements Response.Listener<JSONObject> {

    final BankChooseActivity activity;

    BankChooseSuccessListener(BankChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        Gson gson = new Gson();
        try {
            if (response.getInt("code") == 200) {
                BankAccountPageInfo pageInfo = gson.fromJson(response.toString(), BankAccountPageInfo.class);
                // Items are appended without clearing, so a second successful reply adds its
                // entries after the existing ones.
                activity.accountList.addAll(pageInfo.data);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
