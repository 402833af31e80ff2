/*
 * Receives the Alipay result string that BuyNowPayRunnable sends with what equal to 1, parses it
 * with PayResult and toasts the status: 9000 success, 8000 result being confirmed, 4000 failure,
 * 6001 cancelled, 6002 network error, anything else failure. Other message codes are ignored.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import pay.PayResult;
import app.util.ToastUtil;

class BuyNowPayHandler extends Handler {
  
  final BuyNowActivity activity;
  BuyNowPayHandler(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {

    switch (msg.what) {
    // Alipay result posted by BuyNowPayRunnable
    case 1: {

      // msg.obj holds the raw string returned by PayTask.pay.
      PayResult payResult = new PayResult((String) msg.obj);
      payResult.parseResult();

      String resultStatus = payResult.getResultStatus();

      // 判断resultStatus 为9000则代表支付成功
      if ("9000".equals(resultStatus)) {
        ToastUtil.showShort(activity, "支付成功");

      } else if ("8000".equals(resultStatus)) {
        ToastUtil.showShort(activity, "支付结果确认中");
      } else if ("4000".equals(resultStatus)) {
        ToastUtil.showShort(activity, "支付失败");
      } else if ("6001".equals(resultStatus)) {
        ToastUtil.showShort(activity, "取消支付");
      } else if ("6002".equals(resultStatus)) {
        ToastUtil.showShort(activity, "网络连接错误");
      } else {
        ToastUtil.showShort(activity, "支付失败");
      }
      break;
    }
    default:
      break;
    }
  }
}
