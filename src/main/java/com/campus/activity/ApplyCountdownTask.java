/*
 * Timer task that, on each tick, sends the ApplyActivity handler the current countdown value and
 * then decrements it.
 */
package com.campus.activity;

import java.util.TimerTask;

class ApplyCountdownTask extends TimerTask {

    final VerifyCodeSuccessListener callback;

    ApplyCountdownTask(final VerifyCodeSuccessListener cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        // Post-decrement: with countdown at 60, the message carries 60 and the field becomes 59.
        callback.activity.handler.sendEmptyMessage(callback.activity.countdown--);
    }
}
