/*
 * Timer task that, on each tick, posts the dormitory activity's countdown value to its handler as
 * the message's what. The counter is then lowered by one.
 */
package com.campus.activity;

import java.util.TimerTask;

class VerifyCodeCountdownTask extends TimerTask {

	final VerifyCodeResponseListener responseListener;

	VerifyCodeCountdownTask(final VerifyCodeResponseListener responseListener) {
		this.responseListener = responseListener;
	}

	@Override
	public void run() {
		responseListener.activity.handler
				.sendEmptyMessage(responseListener.activity.countdown--);
	}

}
