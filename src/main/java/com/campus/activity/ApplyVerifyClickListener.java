/*
 * Click handler for the get-verify-code button that passes each tap to
 * ApplyActivity.validatePhone.
 */
package com.campus.activity;

import android.view.View;

class ApplyVerifyClickListener implements View.OnClickListener {

    final ApplyActivity activity;

    ApplyVerifyClickListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validatePhone();
    }
}
