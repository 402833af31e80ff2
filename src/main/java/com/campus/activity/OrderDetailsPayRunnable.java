/*
 * Runs the blocking Alipay PayTask.pay call on a worker thread with the prepared order string. It
 * then passes the raw result string to the activity's handler under message code 1.
 */
package com.campus.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderDetailsPayRunnable implements Runnable {

	final OrderDetailsActivity activity;
	private final String orderInfo;

	OrderDetailsPayRunnable(final OrderDetailsActivity activity, final String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(orderInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}

}
