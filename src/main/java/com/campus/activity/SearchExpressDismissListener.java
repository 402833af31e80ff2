/*
 * Runs when the picker popup closes and sets the window alpha back to 1.0, fully opaque, by
 * writing the changed attributes back to the window.
 */
package com.campus.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SearchExpressDismissListener implements PopupWindow.OnDismissListener {

    final SearchExpressActivity activity;

    SearchExpressDismissListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

}
