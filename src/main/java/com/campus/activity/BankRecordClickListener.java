/*
 * Starts RecordedActivity from BankActivity with a bare intent whenever the view this listener is
 * attached to is clicked.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BankRecordClickListener implements View.OnClickListener {

    final BankActivity activity;

    BankRecordClickListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentRecord=new Intent(activity,RecordedActivity.class);
        activity.startActivity(intentRecord);
    }
}
