/*
 * Click listener for the driving school list whose onClick is empty; it holds the activity but
 * never uses it.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 不做任何处理的点击监听器
 */
class DrivingNoOpClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingNoOpClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
