/*
 * Receives a payment result on the handler and shows a toast for it. Only messages whose what is 1
 * are read, and their obj must be the raw result String, which PayResult parses into a status.
 * Known statuses map to success, pending, failure, cancel and network error. Any other status
 * falls back to the failure text.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pay.PayResult;
import app.util.ToastUtil;

@SuppressLint("HandlerLeak")
class OrderDetailsPayResultHandler extends Handler {

	final OrderDetailsActivity activity;

	OrderDetailsPayResultHandler(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			// The cast throws ClassCastException when obj is not a String, so anything that sends
			// what 1 must attach the result text.
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.parseResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus,
					"9000")) {// 支付成功
				ToastUtil.showShort(activity, "支付成功");
			} else if (TextUtils
					.equals(resultStatus, "8000")) {// 等待支付结果确认
				ToastUtil.showShort(activity, "支付结果确认中");
			} else if (TextUtils.equals(resultStatus, "4000")) {// 订单支付失败
				ToastUtil.showShort(activity, "支付失败");
			} else if (TextUtils.equals(resultStatus, "6001")) {// 用户中途取消
				ToastUtil.showShort(activity, "取消支付");
			} else if (TextUtils.equals(resultStatus, "6002")) {// 网络连接出错
				ToastUtil.showShort(activity, "网络连接错误");
			} else {// 其它支付错误
				ToastUtil.showShort(activity, "支付失败");
			}
			break;
		default:
			break;
		}
	}

}
