/*
 * Pick-up screen click handler with an empty onClick; the activity reference it stores is never
 * read.
 */
package com.campus.activity;

import android.view.View;

class PickUpIdleClickListener implements View.OnClickListener {
    final PickUpActivity activity;

    PickUpIdleClickListener(PickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
