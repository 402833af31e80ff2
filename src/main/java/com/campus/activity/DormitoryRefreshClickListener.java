/*
 * Closes the dormitory market page's open drop-down on any click of its view, leaving the panel
 * flags to hideDropDown.
 */
package com.campus.activity;

import android.view.View;

/**
 * DormitorySMActivity 收起下拉菜单的点击监听器
 */
class DormitoryRefreshClickListener implements View.OnClickListener {

    final DormitorySMActivity activity;

    DormitoryRefreshClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideDropDown();
    }
}
