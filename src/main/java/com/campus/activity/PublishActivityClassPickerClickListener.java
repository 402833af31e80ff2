/*
 * Reveals the activity-type grid on the publish page; PublishActivityClassSelectListener hides it
 * again once a type is picked.
 */
package com.campus.activity;

import android.view.View;

class PublishActivityClassPickerClickListener implements View.OnClickListener {

	final PublishActivityActivity activity;
	
	PublishActivityClassPickerClickListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.typeGridView.setVisibility(View.VISIBLE);
	}

}
