/*
 * Finishes the address edit activity when its back view is clicked, without saving.
 */
package com.campus.activity;

import android.view.View;

class EditAddressBackClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressBackClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
