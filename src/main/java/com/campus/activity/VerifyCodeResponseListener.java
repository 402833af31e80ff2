/*
 * Handles the JSON reply to a verify-code request by showing its message to the user. When the
 * code is 200, it stores the returned verify value on the activity, disables and grays the button,
 * and starts a countdown timer.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import app.util.ToastUtil;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeResponseListener implements Response.Listener<JSONObject> {

	final OpeanDormitoryActivity activity;

	VerifyCodeResponseListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		try {
			// The msg field is read first, so a reply without it throws here and the code check
			// never runs.
			ToastUtil.showShort(activity, response.getString("msg"));
			if (response.getInt("code") == 200) {
				// 获取code成功
				activity.verifyCode = response.getString("verify");
				activity.verifyButton.setEnabled(false);

				activity.verifyButton
						.setBackgroundResource(R.drawable.border_btn_verify_gray);
				// 开启倒计时
				activity.timer = new Timer();
				// A delay of 0 runs the first tick at once, then one tick every 1000 ms on the
				// Timer's own thread.
				activity.timer.schedule(new VerifyCodeCountdownTask(this), 0L,
						1000L);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
