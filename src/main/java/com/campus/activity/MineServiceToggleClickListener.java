/*
 * Toggles MineServiceActivity's express panel. Each click flips expressExpanded, shows or hides
 * expressLayout, and swaps the button's right-hand icon between right_go_to when collapsed and
 * right_go_to_adown when expanded.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class MineServiceToggleClickListener implements View.OnClickListener {
	final MineServiceActivity activity;

	MineServiceToggleClickListener(MineServiceActivity mineServiceActivity) {
		activity = mineServiceActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.expressExpanded) {
			activity.expressLayout.setVisibility(View.GONE);
			activity.expressExpanded = false;
			Drawable drawableRight = activity.getResources().getDrawable(R.drawable.right_go_to);
			// setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
			// own minimum width and height; the same step repeats in the other branch.
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			activity.expressButton.setCompoundDrawables(null, null, drawableRight, null);
		} else {
			activity.expressLayout.setVisibility(View.VISIBLE);
			activity.expressExpanded = true;
			Drawable drawableRight = activity.getResources().getDrawable(R.drawable.right_go_to_adown);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			activity.expressButton.setCompoundDrawables(null, null, drawableRight, null);
		}
	}
}
