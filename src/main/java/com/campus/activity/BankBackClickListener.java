/*
 * Finishes the BankActivity passed to the constructor whenever the view this listener is attached
 * to is clicked.
 */
package com.campus.activity;

import android.view.View;

class BankBackClickListener implements View.OnClickListener {

    final BankActivity activity;

    BankBackClickListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
