/*
 * Timer task behind the pay-password countdown: each period it posts the remaining seconds to the
 * activity's handler.
 */
package com.campus.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final ForgetPayPwdSendCodeSuccessListener owner;

	CountdownTask(ForgetPayPwdSendCodeSuccessListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		// Sends the current remaining seconds, then counts one down
		owner.activity.handler.sendEmptyMessage(owner.activity.countdownSeconds--);
	}
}
