/*
 * On click, selects tier index 0 through selectTier, passing that tier's fixed label text.
 */
package com.campus.activity;

import android.view.View;

class MineCrowdTier1000ClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdTier1000ClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTier("平台投资1000元", 0);
    }
}
