/*
 * Closes the address screen by finishing MineAddressActivity when the back control is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineAddressBackClickListener implements View.OnClickListener {

    final MineAddressActivity activity;

    MineAddressBackClickListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
