/*
 * Opens EditAddressActivity with no extras, so it starts without the "isEdit" flag or the address
 * data that the edit path passes.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineAddressAddClickListener implements View.OnClickListener {

    final MineAddressActivity activity;

    MineAddressAddClickListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity,
                EditAddressActivity.class);
        activity.startActivity(intent);
    }
}
