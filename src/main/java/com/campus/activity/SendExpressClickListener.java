/*
 * Click handler that opens the express company picker by passing the clicked view to
 * showExpressPicker.
 */
package com.campus.activity;

import android.view.View;

class SendExpressClickListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressClickListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExpressPicker(v);
    }
}
