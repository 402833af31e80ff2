/*
 * Finishes BankChooseActivity on click and sets no result here, so no bank selection goes back to
 * the caller.
 */
package com.campus.activity;

import android.view.View;

class BankChooseBackClickListener implements View.OnClickListener {

    final BankChooseActivity activity;

    BankChooseBackClickListener(BankChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
