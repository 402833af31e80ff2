/*
 * Switches the outings service screen to its apply tab, the reverse of the tab-one listener. It
 * shows the apply panel and indicator in orange and hides the intro ones in gray. GONE, unlike
 * INVISIBLE, also frees the hidden panel's space in the layout.
 */
package com.campus.activity;

import android.view.View;

import com.campus.R;

class OutingsServiceTabTwoClickListener implements View.OnClickListener {

	final OutingsServiceActivity activity;

	OutingsServiceTabTwoClickListener(final OutingsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.introPanel.setVisibility(View.GONE);
		activity.introTab.setTextColor(activity.getResources().getColor(
				R.color.text_gray));
		activity.introIndicator.setVisibility(View.GONE);

		activity.applyPanel.setVisibility(View.VISIBLE);
		activity.applyTab.setTextColor(activity.getResources().getColor(
				R.color.orange));
		activity.applyIndicator.setVisibility(View.VISIBLE);
	}

}
