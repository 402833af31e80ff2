/*
 * Handles the verify-code reply. The server's msg is toasted first. On code 200 the button is
 * disabled and greyed, and a new Timer starts the countdown.
 */
package com.campus.activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

import com.android.volley.Response;
import com.campus.R;

import app.util.ToastUtil;

class RegisterSendCodeResponseListener implements Response.Listener<JSONObject> {

	final RegisterActivity activity;
	
	RegisterSendCodeResponseListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			if(response.getInt("code") == 200){
				activity.verifyCodeButton.setEnabled(false);
				activity.verifyCodeButton.setBackgroundResource(R.drawable.border_btn_verify_gray);
				activity.timer = new Timer();
				// A delay of 0 and a period of 1000 ms fire the first tick at once and then one
				// each second; the task reaches the activity through this listener.
				activity.timer.schedule(new RegisterCountdownTask(this), 0, 1000);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
