/*
 * Starts WithdrawRecordingActivity from BankActivity with a bare intent, carrying no extras, each
 * time the view this listener is attached to is clicked.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BankWithdrawRecordClickListener implements View.OnClickListener {

    final BankActivity activity;

    BankWithdrawRecordClickListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentWithdraRecord = new Intent(activity, WithdrawRecordingActivity.class);
        activity.startActivity(intentWithdraRecord);
    }
}
