/*
 * Click handler for the pick-up screen that ignores every click; its body is empty and it changes
 * nothing.
 */
package com.campus.activity;

import android.view.View;

class PickUpNoopClickListener implements View.OnClickListener {
    final PickUpActivity activity;

    PickUpNoopClickListener(PickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
