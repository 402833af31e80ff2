/*
 * Finishes the driving school list activity when its back view is clicked.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 关闭页面的点击监听器
 */
class DrivingBackClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingBackClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
