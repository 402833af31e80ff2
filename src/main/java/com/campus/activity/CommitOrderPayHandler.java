/*
 * Turns payment result strings posted as message 1 into user feedback. The string in msg.obj is
 * parsed by PayResult, and its status is compared with known codes. Each code gets its own toast,
 * and only the success code finishes the activity.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pay.PayResult;
import app.util.ToastUtil;

class CommitOrderPayHandler extends Handler {

	final CommitOrderActivity activity;

	CommitOrderPayHandler(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		switch (msg.what) {
		case 1:
			// msg.obj must be a String; any other type fails the cast.
			PayResult payResult = new PayResult(
					(String) msg.obj);
			payResult.parseResult();
			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtil.showShort(activity, "支付成功");
				activity.finish();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				// “8000”代表支付结果还在确认中
				ToastUtil.showShort(activity, "支付结果确认中");
			} else if (TextUtils.equals(resultStatus, "4000")) {
				ToastUtil.showShort(activity, "支付失败");
			} else if (TextUtils.equals(resultStatus, "6001")) {
				ToastUtil.showShort(activity, "取消支付");
			} else if (TextUtils.equals(resultStatus, "6002")) {
				ToastUtil.showShort(activity, "网络连接错误");
			} else {
				// Any unrecognised or null status is also reported as a failure.
				ToastUtil.showShort(activity, "支付失败");
			}
			break;
		default:
			break;
		}
	}
}
