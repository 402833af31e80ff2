/*
 * Close button: finishes RegisterNextActivity, returning to the previous screen in the back stack.
 */
package com.campus.activity;

import android.view.View;

class RegisterNextCloseClickListener implements View.OnClickListener {

	final RegisterNextActivity activity;
	
	RegisterNextCloseClickListener(RegisterNextActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
