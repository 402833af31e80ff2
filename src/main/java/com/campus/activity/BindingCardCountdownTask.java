/*
 * Timer task, run every second, that posts the current countdown to the activity's handler as the
 * message's what value and then decrements it.
 */
package com.campus.activity;

import java.util.TimerTask;

class BindingCardCountdownTask extends TimerTask {

    final BindingCardVerifyCodeSuccessListener task;

    BindingCardCountdownTask(BindingCardVerifyCodeSuccessListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.handler.sendEmptyMessage(task.activity.countdown--);
    }

}
