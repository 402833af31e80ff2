/*
 * Main-thread handler for payment results posted by PayRunnable: a message with what 1 carries the
 * raw result string, PayResult parses it, and its resultStatus picks the toast shown on the
 * fragment's activity. Only a toast follows; the order list is not reloaded here.
 */
package com.campus.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.ToastUtil;
import pay.PayResult;

class DeliveryPayResultHandler extends Handler {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryPayResultHandler(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1 is handled; any other message is dropped.
        switch (msg.what) {
            case 1: {
                // msg.obj must be the String result; PayRunnable places the PayTask return value
                // there.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showShort(deliveryFragment.getActivity(), "支付成功");
                } else {
                    // Each listed status maps to its own toast; for example "6001" shows the
                    // cancel toast, and any unlisted status falls through to the failure toast,
                    // the same as "4000".
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showShort(deliveryFragment.getActivity(), "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.showShort(deliveryFragment.getActivity(), "支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showShort(deliveryFragment.getActivity(), "取消支付");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.showShort(deliveryFragment.getActivity(), "网络连接错误");
                    } else {
                        ToastUtil.showShort(deliveryFragment.getActivity(), "支付失败");
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
