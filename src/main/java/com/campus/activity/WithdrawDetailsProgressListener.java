/*
 * Opens WithdrawProgressActivity for the loaded withdraw record, passing activity.details as the
 * serializable "WithdrawDetailsInfo" extra. Taps are dropped while details is still null.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WithdrawDetailsProgressListener implements View.OnClickListener {

    final WithdrawDetailsActivity activity;

    WithdrawDetailsProgressListener(final WithdrawDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.details == null) {
            return;
        }
        Intent intent = new Intent(activity, WithdrawProgressActivity.class);
        Bundle bundle = new Bundle();
        // The tap is ignored above until the details request has completed.
        bundle.putSerializable("WithdrawDetailsInfo", activity.details);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
