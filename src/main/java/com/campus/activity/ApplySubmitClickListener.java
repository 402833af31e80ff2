/*
 * Click handler that passes each tap straight to ApplyActivity.submit.
 */
package com.campus.activity;

import android.view.View;

class ApplySubmitClickListener implements View.OnClickListener {

    final ApplyActivity activity;

    ApplySubmitClickListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
