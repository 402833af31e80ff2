package com.campus.activity;

import android.view.View;

/**
 * Submit button; the activity's submitRefund() sends the refund.
 */
class RefundSubmitClickListener implements View.OnClickListener {

	final RefundActivity activity;
	
	RefundSubmitClickListener(RefundActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.submitRefund();
	}

}
