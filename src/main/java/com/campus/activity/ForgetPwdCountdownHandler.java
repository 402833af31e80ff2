/*
 * Drives the verify button through the countdown started by SendCodeResponseListener, using the
 * ticks CountdownTimerTask posts about once a second. While the tick is positive, the button shows
 * the remaining seconds. When the tick reaches zero, the button is re-enabled and reset.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import com.campus.R;

/**
 * 获取验证码倒计时
 *
 */
class ForgetPwdCountdownHandler extends Handler {

    final ForgetPwdActivity activity;

    ForgetPwdCountdownHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is the value before the decrement and the label uses the field after it. When
        // the task sends 1 the field is already 0, so the label reads 0s, and the next tick sends
        // 0 and lands in the else branch.
        if (msg.what > 0) {
            activity.getVerifyButton.setText(activity.countdownSeconds + "s后重新获取");
            activity.getVerifyButton.setTextSize(12);
        } else {
            activity.getVerifyButton.setBackgroundResource(R.drawable.border_btn_verify);
            activity.getVerifyButton.setEnabled(true);
            activity.getVerifyButton.setTextSize(14);
            activity.getVerifyButton.setText("获取验证码");
            // Restoring 60 lets the next successful send-code response start a fresh countdown.
            // Cancelling the timer stops further ticks.
            activity.countdownSeconds = 60;
            if (activity.timer != null) {
                activity.timer.cancel();
            }
        }
    }
}
