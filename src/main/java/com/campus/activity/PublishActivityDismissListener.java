/*
 * Sets the window alpha back to 1.0, fully opaque, when a popup on the publish page is dismissed.
 */
package com.campus.activity;

import android.view.WindowManager;

class PublishActivityDismissListener implements android.widget.PopupWindow.OnDismissListener {

	final PublishActivityActivity activity;
	
	PublishActivityDismissListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		// The changed attributes must be set back on the window; editing lp alone has no effect.
		this.activity.getWindow().setAttributes(lp);
	}

}
