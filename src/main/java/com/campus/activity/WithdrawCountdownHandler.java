/*
 * Turns countdown messages from WithdrawCountdownTask into changes to WithdrawActivity's verify
 * button. Positive values show the seconds left from countdownSeconds. Zero restores the button's
 * background, enabled state, text size and label, resets countdownSeconds to 60 and cancels
 * verifyTimer.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import com.campus.R;

class WithdrawCountdownHandler extends Handler {

    final WithdrawActivity activity;

    WithdrawCountdownHandler(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what carries the value from before the decrement, so the message with what 0 ends
        // the countdown.
        if (msg.what > 0) {
            activity.getVerifyButton.setText(activity.countdownSeconds + "s后重新获取");
            activity.getVerifyButton.setTextSize(12);
        } else {
            activity.getVerifyButton.setBackgroundResource(R.drawable.border_login_btn);
            activity.getVerifyButton.setEnabled(true);
            activity.getVerifyButton.setTextSize(14);
            activity.getVerifyButton.setText("获取验证码");
            activity.countdownSeconds = 60;
            if (activity.verifyTimer != null) {
                activity.verifyTimer.cancel();
            }
        }
    }
}
