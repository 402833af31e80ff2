/*
 * Builds the group conversation title from the reply: the user's nick, the shop name and the
 * distribution user's nickname joined by commas, for example "Amy,Shop A,Bob".
 */
package com.campus.activity;

import android.util.Log;

import com.campus.model.request.GroupChatRequestInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

class ConversationGroupNameResponseListener implements com.android.volley.Response.Listener
<JSONObject> {
	final ConversationActivity activity;

	ConversationGroupNameResponseListener(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(JSONObject jsonObject) {
		Gson gson = new Gson();
		try {
			Log.i("setGroupName", jsonObject.toString());
			if (jsonObject.getInt("code") == 200) {
				GroupChatRequestInfo g = gson.fromJson(jsonObject.toString(), GroupChatRequestInfo.class);
				System.out.println("g.user.nick:" + g.data.user.nick);
				activity.titleText.setText(g.data.user.nick + "," + g.data.shop.shop_name + "," + g.data.user_distribution.nickname);
			}
		} catch (Exception e) {
			activity.titleText.setText("群聊");
		}
	}
}
