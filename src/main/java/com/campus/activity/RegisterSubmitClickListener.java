/*
 * Register submit button; the click only calls the activity's submit().
 */
package com.campus.activity;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterSubmitClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
