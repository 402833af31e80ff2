/*
 * Finishes BindingCardActivity on click, leaving the card form without submitting anything or
 * setting a result.
 */
package com.campus.activity;

import android.view.View;

class BindingCardBackClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardBackClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
