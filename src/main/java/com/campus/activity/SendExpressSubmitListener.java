/*
 * Click handler for the submit button that calls the activity's submit method regardless of the
 * view clicked.
 */
package com.campus.activity;

import android.view.View;

class SendExpressSubmitListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressSubmitListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
