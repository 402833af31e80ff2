/*
 * Close button: finishes RefundActivity, returning to the previous screen.
 */
package com.campus.activity;

import android.view.View;

class RefundCloseClickListener implements View.OnClickListener {

	final RefundActivity activity;
	
	RefundCloseClickListener(RefundActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
