/*
 * Runs the Alipay PayTask for an order string and passes the raw result to the activity's handler
 * as message what 1.
 */
package com.campus.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class MineCrowdPayRunnable implements Runnable {

    final MineCrowdActivity activity;
    private final String orderInfo;

    MineCrowdPayRunnable(MineCrowdActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Sending through the handler delivers the result on the handler's thread, where
        // MineCrowdPayHandler reads msg.obj as a String.
        this.activity.handler.sendMessage(msg);
    }
}
