/*
 * Close button: finishes RegisterActivity, returning to the previous screen.
 */
package com.campus.activity;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterCloseClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
