/*
 * Updates the verify-code button from the countdown messages. While what is above 0, it shows the
 * seconds left; at 0 it restores the button, resets countdown and stops the timer.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import com.campus.R;

class RegisterCountdownHandler extends Handler {

	final RegisterActivity activity;
	
	RegisterCountdownHandler(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		// The text reads activity.countdown, which the timer task has already decremented, so
		// message 60 shows "59s".
		if (message.what > 0) {
			// 按钮显示倒计时
			this.activity.verifyCodeButton.setText(new StringBuilder(String.valueOf(this.activity.countdown)).append("s后重新获取").toString());
			this.activity.verifyCodeButton.setTextSize(12);
		} else {
			// 按钮恢复成可点击状态
			this.activity.verifyCodeButton.setBackgroundResource(R.drawable.border_btn_verify); 
			this.activity.verifyCodeButton.setEnabled(true); 
			this.activity.verifyCodeButton.setTextSize(14);
			this.activity.verifyCodeButton.setText("获取验证码");
			// countdown goes back to 60, so the next successful send starts a fresh 60-tick
			// countdown.
			this.activity.countdown = 60;
			if(this.activity.timer != null){
				this.activity.timer.cancel();
			}
		}
	}
}
