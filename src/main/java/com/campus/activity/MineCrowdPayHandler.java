/*
 * Receives payment results posted by MineCrowdPayRunnable as message what 1. It parses the result
 * string with PayResult and shows a toast chosen by the status code.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import pay.PayResult;
import app.util.ToastUtil;

class MineCrowdPayHandler extends Handler {

    final MineCrowdActivity activity;

    MineCrowdPayHandler(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Must match the what value set in MineCrowdPayRunnable. Messages with any other what
            // are ignored.
            case 1:
                PayResult payResult = new PayResult(
                        (String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // Putting the literal first avoids a NullPointerException if the status is null.
                // Any status not listed, including null, gets the same toast as "4000".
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
            default:
                break;
        }
    }
}
