/*
 * Opens BankChooseActivity for a result under request code 6416. When a bank is picked, the
 * chooser finishes with RESULT_OK and puts the account in the bankInfo extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BindingCardChooseBankClickListener implements View.OnClickListener {

    final BindingCardActivity activity;

    BindingCardChooseBankClickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent bankIntent  = new Intent(activity, BankChooseActivity.class);
        activity.startActivityForResult(bankIntent , 6416);
    }
}
