/*
 * Opens ApplyActivity without extras, unlike the district listener, which sets "isDistrict" to
 * true.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineCrowdApplyClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdApplyClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ApplyActivity.class);
        activity.startActivity(intent);
    }
}
