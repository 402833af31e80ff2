/*
 * Pairs with showChoosePopup in CommitOrderActivity, which dims the window to alpha 0.5; the
 * changed attributes take effect only once they are passed back through setAttributes.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Puts window alpha back to 1 when the popup closes, undoing any dimming.
 */
class CommitOrderChoosePopupDismissListener implements PopupWindow.OnDismissListener {
	final CommitOrderActivity activity;

	CommitOrderChoosePopupDismissListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
}
