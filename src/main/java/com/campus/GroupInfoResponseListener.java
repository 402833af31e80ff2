/*
 * Handles the reply to IMManager.fetchGroupInfo. On code 200 it parses the whole JSON into
 * GroupChatRequestInfo and saves its data through GroupChatDao, so a later ImGroupInfoProvider
 * lookup finds the group locally. Other codes save nothing, and exceptions are swallowed.
 */
package com.campus;

import app.db.GroupChatDao;
import com.android.volley.Response;
import com.campus.model.request.GroupChatRequestInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

class GroupInfoResponseListener implements Response.Listener<JSONObject> {


    final IMManager manager;

    GroupInfoResponseListener(IMManager manager) {
        this.manager = manager;

    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            if (response.getInt("code") == 200) {
                GroupChatRequestInfo groupChatRequestInfo = gson.fromJson(response.toString(),
                        GroupChatRequestInfo.class);
                GroupChatDao.saveGroupChat(groupChatRequestInfo.data);
            }
        } catch (Exception e) {
        }
    }

}
