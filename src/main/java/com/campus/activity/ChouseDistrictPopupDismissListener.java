/*
 * Restores full window opacity when the district popup closes.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChouseDistrictPopupDismissListener implements PopupWindow.OnDismissListener {

    final ChouseSchoolActivity activity;

    ChouseDistrictPopupDismissListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        // 1f is fully opaque. The changed params must be written back with setAttributes before
        // the window updates.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

}
