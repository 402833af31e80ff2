/*
 * Restores full window opacity when the popup it is attached to closes, setting the window alpha
 * back to 1 in the same way as the building popup's dismiss listener.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class EditAddressPopupDismissListener implements PopupWindow.OnDismissListener {
    final EditAddressActivity activity;

    EditAddressPopupDismissListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
