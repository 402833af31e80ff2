/*
 * Restores full window opacity when a popup closes by setting the activity window's alpha back to
 * 1.0.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CommitOrderDismissListener implements
		PopupWindow.OnDismissListener {
	final CommitOrderActivity activity;

	CommitOrderDismissListener(
			CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams wlp = activity
				.getWindow().getAttributes();
		wlp.alpha = 1.0f;
		activity.getWindow().setAttributes(wlp);
	}
}
