/*
 * Called when the express picker popup closes; it sets the window alpha back to 1.0 and reapplies
 * the attributes so the window is fully opaque again.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SendExpressDismissListener implements PopupWindow.OnDismissListener {

    final SendExpressActivity activity;

    SendExpressDismissListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
