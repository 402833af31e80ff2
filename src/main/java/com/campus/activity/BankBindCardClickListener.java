/*
 * Opens BindingCardActivity from BankActivity with a bare intent on each click, so the
 * card-binding screen starts with no extras.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BankBindCardClickListener implements View.OnClickListener {

    final BankActivity activity;

    BankBindCardClickListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BindingCardActivity.class);
        activity.startActivity(intent);
    }
}
