/*
 * Handles a tap on one option in the class drop-down: the option's NameValuePair tag supplies the
 * text for originalPriceButton, then the drop-down closes.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

class ActivityClassSelectListener implements View.OnClickListener {

	final ActivityClassActivity activity;

	ActivityClassSelectListener(ActivityClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		NameValuePair selectType = (NameValuePair) arg0.getTag();
		// Views without a tag are ignored; selectedType becomes 1 only after a choice has been
		// applied.
		if (selectType != null) {
			activity.originalPriceButton.setText(selectType.value);
			activity.hideDropDown();
			activity.selectedType = 1;
		}
	}

}
