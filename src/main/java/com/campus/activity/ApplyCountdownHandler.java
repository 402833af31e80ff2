/*
 * Updates ApplyActivity's get-verify-code button from countdown messages sent by
 * ApplyCountdownTask. While the message value is positive, the button shows the remaining seconds.
 * At zero, it restores the button, resets countdown to 60 and cancels the timer.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import com.campus.R;

class ApplyCountdownHandler extends Handler {

    final ApplyActivity activity;

    ApplyCountdownHandler(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what > 0) {
            // The text is built from activity.countdown, which the task has already decremented
            // after sending msg.what.
            activity.getVerifyButton.setText(activity.countdown + "s后重新获取");
            activity.getVerifyButton.setTextSize(12);
        } else {
            activity.getVerifyButton.setBackgroundResource(R.drawable.border_btn_verify);
            activity.getVerifyButton.setEnabled(true);
            activity.getVerifyButton.setTextSize(14);
            activity.getVerifyButton.setText("获取验证码");
            // Resetting to 60 prepares the next request, and cancel stops further ticks.
            activity.countdown = 60;
            if(activity.timer != null) {
                activity.timer.cancel();
            }
        }
    }
}
