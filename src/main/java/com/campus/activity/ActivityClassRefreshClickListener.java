/*
 * Closes the activity class screen's drop-down whenever its view is clicked; the clicked view
 * itself is not read.
 */
package com.campus.activity;

import android.view.View;

/**
 * ActivityClassActivity 收起下拉菜单的点击监听器
 */
class ActivityClassRefreshClickListener implements View.OnClickListener {

    final ActivityClassActivity activity;

    ActivityClassRefreshClickListener(ActivityClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideDropDown();
    }
}
