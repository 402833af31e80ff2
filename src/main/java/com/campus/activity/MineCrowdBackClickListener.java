/*
 * Closes the crowd screen by finishing MineCrowdActivity when the back control is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineCrowdBackClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdBackClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
