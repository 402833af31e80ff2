/*
 * The click hands the clicked view to the activity's showCompanyPicker; this listener keeps no
 * state.
 */
package com.campus.activity;

import android.view.View;

class ReceiveExpressPickerClickListener implements View.OnClickListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressPickerClickListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showCompanyPicker(v);
	}

}
