/*
 * Loads the bound cards into BankActivity. On code 200, the body is parsed into
 * BindingBankPageInfo, its data replaces bankList and renderBankCards redraws them.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.BindingBankPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class BankPageSuccessListener implements Response.Listener<JSONObject> {

    final BankActivity activity;

    BankPageSuccessListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        // bankList is cleared before the code check, so a non-200 or unreadable reply leaves it
        // empty without calling renderBankCards.
        activity.bankList.clear();
        Gson gson = new Gson();
        try {
            if (response.getInt("code") == 200) {
                BindingBankPageInfo pageInfo = gson.fromJson(response.toString(), BindingBankPageInfo.class);
                activity.bankList.addAll(pageInfo.data);
                activity.renderBankCards();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
