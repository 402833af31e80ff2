/*
 * Sets the window alpha back to 1.0 when the express popup closes, so the page is fully opaque
 * again.
 */
package com.campus.activity;

import android.view.WindowManager;

class ReceiveExpressDismissListener implements android.widget.PopupWindow.OnDismissListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressDismissListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}

}
