/*
 * Submit button of the publish-topic page; the click just delegates to the activity's
 * validateInput().
 */
package com.campus.activity;

import android.view.View;

class PublishTopicSubmitClickListener implements View.OnClickListener {

	final PublishTopicActivity activity;
	
	PublishTopicSubmitClickListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.validateInput();
	}

}
