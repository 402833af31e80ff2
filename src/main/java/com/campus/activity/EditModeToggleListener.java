/*
 * Each click flips the activity's editing flag and calls exitEditMode or enterEditMode to match,
 * so the flag names the mode that was just entered.
 */
package com.campus.activity;

import android.view.View;

class EditModeToggleListener implements View.OnClickListener {
	final MineMessageActivity activity;

	EditModeToggleListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.editing) {
			activity.editing = false;
			activity.exitEditMode();
		} else {
			activity.editing = true;
			activity.enterEditMode();
		}
	}
}
