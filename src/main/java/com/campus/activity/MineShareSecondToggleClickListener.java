/*
 * Toggles expandShowLayout under mineExpandText. When vipEnabled is true, the click shows the
 * layout with the subtract_share icon and clears the flag. When it is false, the click hides the
 * layout with the add_share icon and sets the flag.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class MineShareSecondToggleClickListener implements View.OnClickListener {
	final MineShareActivity activity;

	MineShareSecondToggleClickListener(MineShareActivity mineShareActivity) {
		activity = mineShareActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.vipEnabled) {
			activity.expandShowLayout.setVisibility(View.VISIBLE);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.subtract_share);
			// The icon gets bounds from its own minimum size because setCompoundDrawables draws
			// nothing without them.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.mineExpandText.setCompoundDrawables(drawable, null, null, null);
			activity.vipEnabled = false;
		} else {
			activity.expandShowLayout.setVisibility(View.GONE);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.add_share);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.mineExpandText.setCompoundDrawables(drawable, null, null, null);
			activity.vipEnabled = true;
		}
	}
}
