/*
 * On click, calls selectTier with tier index 1 and that tier's fixed label text.
 */
package com.campus.activity;

import android.view.View;

class MineCrowdTier10000ClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdTier10000ClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTier("用户量达到1万,商家可达到10", 1);
    }
}
