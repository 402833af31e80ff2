/*
 * Close button: finishes PublishTopicActivity, returning to the previous screen in the back stack.
 */
package com.campus.activity;

import android.view.View;

class PublishTopicCloseClickListener implements View.OnClickListener {

	final PublishTopicActivity activity;
	
	PublishTopicCloseClickListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
