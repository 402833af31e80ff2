/*
 * Click handler that closes the AttentionActivity screen it was built with by calling finish.
 */
package com.campus.activity;

import android.view.View;

class AttentionCloseListener implements View.OnClickListener {

    final AttentionActivity activity;

    AttentionCloseListener(final AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
