/*
 * Close button: finishes ReceiveExpressActivity, returning to the previous screen in the back
 * stack.
 */
package com.campus.activity;

import android.view.View;

class ReceiveExpressCloseClickListener implements View.OnClickListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressCloseClickListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
