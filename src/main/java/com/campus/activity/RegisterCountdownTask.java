/*
 * Runs once a second from the Timer: it sends the current countdown to the activity's handler as
 * the message code, then decrements it.
 */
package com.campus.activity;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

	final RegisterSendCodeResponseListener sendCodeListener;
	
	RegisterCountdownTask(RegisterSendCodeResponseListener listener){
		this.sendCodeListener = listener;
	}
	
	@Override
	public void run() {
		sendCodeListener.activity.handler.sendEmptyMessage(sendCodeListener.activity.countdown--);
	}

}
