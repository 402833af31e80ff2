/*
 * Back button handler that finishes the send express activity when clicked.
 */
package com.campus.activity;

import android.view.View;

//返回
class SendExpressBackListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressBackListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
    }

}
