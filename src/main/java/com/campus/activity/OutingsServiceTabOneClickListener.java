/*
 * Switches the outings service screen to its intro tab. It shows the intro panel and indicator
 * with an orange tab label, and hides the apply panel and indicator with a gray label. Together
 * with the tab-two listener it keeps exactly one panel visible.
 */
package com.campus.activity;

import android.view.View;

import com.campus.R;

class OutingsServiceTabOneClickListener implements View.OnClickListener {

	final OutingsServiceActivity activity;

	OutingsServiceTabOneClickListener(final OutingsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.introPanel.setVisibility(View.VISIBLE);
		activity.introTab.setTextColor(activity.getResources().getColor(
				R.color.orange));
		activity.introIndicator.setVisibility(View.VISIBLE);

		activity.applyPanel.setVisibility(View.GONE);
		activity.applyTab.setTextColor(activity.getResources().getColor(
				R.color.text_gray));
		activity.applyIndicator.setVisibility(View.GONE);
	}

}
