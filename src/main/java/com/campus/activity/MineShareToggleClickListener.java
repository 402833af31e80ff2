/*
 * Toggles vipShowLayout under mineVipText. When shareEnabled is true, the click shows the layout
 * with the subtract_share icon and clears the flag. When it is false, the click hides the layout
 * with the add_share icon and sets the flag.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class MineShareToggleClickListener implements View.OnClickListener {
	final MineShareActivity activity;

	MineShareToggleClickListener(MineShareActivity mineShareActivity) {
		activity = mineShareActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.shareEnabled) {
			activity.vipShowLayout.setVisibility(View.VISIBLE);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.subtract_share);
			// setCompoundDrawables needs bounds already set, so the icon is sized to its own
			// minimum width and height first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.mineVipText.setCompoundDrawables(drawable, null, null, null);
			activity.shareEnabled = false;
		} else {
			activity.vipShowLayout.setVisibility(View.GONE);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.add_share);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.mineVipText.setCompoundDrawables(drawable, null, null, null);
			activity.shareEnabled = true;
		}
	}
}
