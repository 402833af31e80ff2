/*
 * Calls dismiss on the publish popup each time the popup reports it was dismissed.
 */
package com.campus.activity;

import android.widget.PopupWindow;

class MainPopupDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    MainPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.publishPopup.dismiss();
    }
}
