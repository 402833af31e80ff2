/*
 * Forwards a submit-button click to BindingCardActivity.validateAndSubmit and keeps no state or
 * checks of its own.
 */
package com.campus.activity;

import android.view.View;

/**
 * Validates the form and submits the card.
 */
class BindingCardSubmitClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardSubmitClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
