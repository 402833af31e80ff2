/*
 * On click, selects tier index 2 through selectTier, passing that tier's fixed label text.
 */
package com.campus.activity;

import android.view.View;

class MineCrowdTier100000ClickListener implements View.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdTier100000ClickListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTier("用户量达到10万,商家可达到100", 2);
    }
}
