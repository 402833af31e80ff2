/*
 * Closes the gift screen by finishing MineGiftActivity when the back control is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineGiftBackClickListener implements View.OnClickListener {

    final MineGiftActivity activity;

    MineGiftBackClickListener(MineGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
