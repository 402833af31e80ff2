/*
 * Runs the payment call for StudentRegistrationActivity with the given order string. It posts the
 * returned result string to the activity's handler as a Message with what = 1, the only case
 * PayResultHandler acts on.
 */
package com.campus.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    private final String orderInfo;
    final StudentRegistrationActivity activity;

    PayRunnable(StudentRegistrationActivity paramStudentRegistrationActivity, String paramString) {
        activity = paramStudentRegistrationActivity;
        orderInfo = paramString;
    }

    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
