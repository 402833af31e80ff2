/*
 * Opens ApplyActivity with the boolean extra "isDistrict" set to true, so the started screen can
 * tell this path from the plain apply button.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineCrowdApplyDistrictClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdApplyDistrictClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ApplyActivity.class);
        intent.putExtra("isDistrict", true);
        activity.startActivity(intent);
    }
}
