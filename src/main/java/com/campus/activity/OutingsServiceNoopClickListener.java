/*
 * Click listener whose onClick does nothing, so a view it is set on takes the click without any
 * action.
 */
package com.campus.activity;

import android.view.View;

class OutingsServiceNoopClickListener implements View.OnClickListener {

	final OutingsServiceActivity activity;

	OutingsServiceNoopClickListener(final OutingsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// do nothing
	}

}
