/*
 * Handles the server's reply to a request for a pay-password reset code. It shows the reply's msg,
 * and on code 200 locks the activity's verify button and starts a timer on the activity.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import app.util.ToastUtil;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPayPwdSendCodeSuccessListener implements Response.Listener<JSONObject> {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdSendCodeSuccessListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			// A missing msg or code field throws JSONException, which skips the rest, so the
			// button stays enabled.
			int code = response.getInt("code");
			if (code == 200) {
				activity.getVerifyButton.setEnabled(false);
				activity.getVerifyButton
						.setBackgroundResource(R.drawable.border_btn_verify_gray);
				activity.timer = new Timer();
				// Delay 0 and period 1000 ms run the first tick at once, then once every second.
				activity.timer.schedule(new CountdownTask(this), 0L, 1000L);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
