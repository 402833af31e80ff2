/*
 * Handles a logout reply: it closes the progress dialog and shows the server message. Only a 200
 * code clears the stored user_id, phone and password, drops the application's current user and
 * opens the login screen. It then finishes this screen and calls ActivityStack's finishExceptMain.
 */
package com.campus.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.campus.ActivityStack;
import com.campus.CampusApplication;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutSuccessListener implements Response.Listener<JSONObject> {

	final MoreActivity activity;

	LogoutSuccessListener(final MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		// 取消进度条显示
		CampusApplication.dismissProgressDialog();
		// 成功
		LogUtil.logDebug(MoreActivity.TAG, "======POST===onSuccessResponse="
				+ response);
		try {
			// The toast comes before the code check, so failure messages are shown as well.
			ToastUtil.showShort(activity, response.getString("msg"));
			if (response.getInt("code") == 200) {
				// 清除用户信息
				CampusApplication.preferencesEditor
						.putString("user_id", "");
				CampusApplication.preferencesEditor.putString(
						"phone", "");
				CampusApplication.preferencesEditor.putString(
						"password", "");
				activity.app.setCurrentUser(null);
				// A single commit writes all three cleared entries; without it the edits stay
				// pending in the shared editor.
				CampusApplication.preferencesEditor.commit();
				// 跳转登录
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);

				// The login screen is started before this one finishes, so back navigation cannot
				// return here.
				activity.finish();

				ActivityStack.getInstance().finishExceptMain();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
