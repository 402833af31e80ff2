/*
 * Click handler that closes the ApplyActivity screen it holds by calling finish.
 */
package com.campus.activity;

import android.view.View;

class ApplyCloseListener implements View.OnClickListener {

    final ApplyActivity activity;

    ApplyCloseListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
