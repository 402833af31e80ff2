/*
 * Submit button of the express page; the click only calls the activity's submitExpressOrder().
 */
package com.campus.activity;

import android.view.View;

class ReceiveExpressSubmitClickListener implements View.OnClickListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressSubmitClickListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.submitExpressOrder();
	}

}
