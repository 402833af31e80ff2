/*
 * Click handler that retries the load by calling AttentionActivity.loadAttentionList again, with
 * the current page unchanged.
 */
package com.campus.activity;

import android.view.View;

class AttentionRetryListener implements View.OnClickListener {

    final AttentionActivity activity;

    AttentionRetryListener(final AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAttentionList();
    }
}
