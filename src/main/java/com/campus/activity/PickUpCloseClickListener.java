/*
 * Click handler that finishes the pick-up activity, which closes that screen; it holds only the
 * activity reference.
 */
package com.campus.activity;

import android.view.View;

class PickUpCloseClickListener implements View.OnClickListener {
    final PickUpActivity activity;

    PickUpCloseClickListener(PickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
