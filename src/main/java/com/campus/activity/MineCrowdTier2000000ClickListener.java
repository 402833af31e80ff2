/*
 * On click, selects tier index 3 through selectTier, passing that tier's fixed label text for
 * display.
 */
package com.campus.activity;

import android.view.View;

class MineCrowdTier2000000ClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdTier2000000ClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTier("用户量达到200万,商家可达到5000", 3);
    }
}
