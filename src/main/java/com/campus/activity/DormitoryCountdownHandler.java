/*
 * Redraws the dormitory screen's verification button for each countdown tick it receives. A tick
 * value of zero or less restores the button, resets the counter and cancels the timer.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.campus.R;

@SuppressLint("HandlerLeak")
class DormitoryCountdownHandler extends Handler {

	final OpeanDormitoryActivity activity;

	DormitoryCountdownHandler(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what > 0) {
			// The what value holds the counter from before its decrement, so the field is already
			// one lower: the first tick sends 60 and the label reads 59s.
			activity.verifyButton.setText(activity.countdown + "s后重新获取");
			activity.verifyButton.setTextSize(12f);
		} else {
			// 重置按钮为获取验证码
			activity.verifyButton
					.setBackgroundResource(R.drawable.border_btn_verify);
			activity.verifyButton.setEnabled(true);
			activity.verifyButton.setTextSize(14f);
			activity.verifyButton.setText("获取验证码");
			// Resetting to 60 lets the next successful code request start a full countdown.
			activity.countdown = 60;
			if (activity.timer != null) {
				activity.timer.cancel();
			}
		}
	}

}
