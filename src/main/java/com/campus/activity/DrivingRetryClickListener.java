/*
 * Collapses the driving school list's open drop-down on click; it does not reload the list or
 * change pageNo.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 收起下拉菜单的点击监听器
 */
class DrivingRetryClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingRetryClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         activity.hideDropDown();
    }
}
