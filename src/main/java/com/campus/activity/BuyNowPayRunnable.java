/*
 * Runs the Alipay payment for one order string and posts the result string as message 1 to the
 * activity's handler.
 */
package com.campus.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class BuyNowPayRunnable implements Runnable {

  final BuyNowActivity activity;
  private final String orderInfo;

  BuyNowPayRunnable(BuyNowActivity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo=orderInfo;
  }

  @Override
  public void run() {
    // 构造PayTask 对象
    PayTask alipay = new PayTask(activity);
    // 调用支付接口，获取支付结果
    String result = alipay.pay(orderInfo, true);

    Message msg = new Message();
    // 1 is the only case BuyNowPayHandler acts on.
    msg.what = 1;
    msg.obj = result;
    activity.handler.sendMessage(msg);
  }

}
