/*
 * When the popup closes, sets the window's alpha back to 1 so the window is drawn fully opaque
 * again.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class MineMessagePopupDismissListener implements PopupWindow.OnDismissListener {

    final MineMessageActivity activity;

    MineMessagePopupDismissListener(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // The changed alpha only takes effect once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
