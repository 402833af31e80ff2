/*
 * Click handler for the pick-up screen whose onClick is empty, so a tap on its view does nothing.
 */
package com.campus.activity;

import android.view.View;

class PickUpEmptyClickListener implements View.OnClickListener {
    final PickUpActivity activity;

    PickUpEmptyClickListener(PickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
