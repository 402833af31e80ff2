/*
 * Runs an Alipay payment with the given order string and posts the raw result string to the order
 * screen's handler as a message with what 1.
 */
package com.campus.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	final CommitOrderActivity activity;
   private final String payInfo;

	AlipayPayRunnable(CommitOrderActivity activity, String payInfo) {
		this.activity=activity;
		this.payInfo = payInfo;
	}


	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		// PayTask.pay is a blocking call, which is why this work sits in a Runnable and hands its
		// result back through the handler.
		String result = alipay.pay(payInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
