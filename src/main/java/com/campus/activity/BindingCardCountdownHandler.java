/*
 * Updates the get-code button from countdown ticks posted by BindingCardCountdownTask. A positive
 * what shows the seconds left. Zero or below restores the button, resets countdown to 60 and
 * cancels the timer.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import com.campus.R;

class BindingCardCountdownHandler extends Handler {

    final BindingCardActivity activity;

    BindingCardCountdownHandler(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what > 0) {
            // The label reads activity.countdown, which the task has already decremented after
            // sending, so the first tick sends 60 and shows 59.
            activity.getVerifyButton.setText(activity.countdown + "s后重新获取");
            activity.getVerifyButton.setTextSize(12);
        } else {
//                        显示正常
            activity.getVerifyButton.setBackgroundResource(R.drawable.border_login_btn);
            activity.getVerifyButton.setEnabled(true);
            activity.getVerifyButton.setTextSize(14);
            activity.getVerifyButton.setText("获取验证码");
            activity.countdown = 60;
            if(null != activity.timer) {
                activity.timer.cancel();
            }
        }
    }
}
