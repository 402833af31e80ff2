/*
 * Timer task that sends WithdrawActivity's handler the current countdownSeconds on each tick and
 * then decrements it. It reaches the activity through the response listener it holds.
 */
package com.campus.activity;

import java.util.TimerTask;

class WithdrawCountdownTask extends TimerTask {

    final WithdrawCodeResponseListener callback;

    WithdrawCountdownTask(final WithdrawCodeResponseListener cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        // Post-decrement: when countdownSeconds is 1, this sends 1 and leaves 0, so the next tick
        // sends 0.
        callback.activity.handler.sendEmptyMessage(callback.activity.countdownSeconds--);
    }
}
