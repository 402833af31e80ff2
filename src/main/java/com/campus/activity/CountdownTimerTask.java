/*
 * Ticks the forgot-password countdown by posting the current second count to the activity's
 * handler on each scheduled run.
 */
package com.campus.activity;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final SendCodeResponseListener responseListener;

    CountdownTimerTask(SendCodeResponseListener sendCodeResponseListener) {
        responseListener = sendCodeResponseListener;
    }

    @Override
    public void run() {
        // This is a post-decrement, so a count of 60 is sent as the message code while the field
        // drops to 59.
        responseListener.activity.handler.sendEmptyMessage(responseListener.activity.countdownSeconds--);
    }
}
