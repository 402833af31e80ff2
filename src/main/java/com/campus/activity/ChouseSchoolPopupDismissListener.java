/*
 * Restores full window opacity when the school popup closes.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChouseSchoolPopupDismissListener implements PopupWindow.OnDismissListener {

    final ChouseSchoolActivity activity;

    ChouseSchoolPopupDismissListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        // 1f is fully opaque. The params are written back with setAttributes so the window picks
        // up the change.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

}
