/*
 * The submit click only delegates to the activity's validateInput(); this listener holds no state
 * of its own.
 */
package com.campus.activity;

import android.view.View;

class PublishActivitySubmitClickListener implements View.OnClickListener {

	final PublishActivityActivity activity;
	
	PublishActivitySubmitClickListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.validateInput();
	}

}
