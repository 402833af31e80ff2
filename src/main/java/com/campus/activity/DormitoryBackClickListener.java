/*
 * Finishes the dormitory market activity when its back view is clicked; the clicked view is not
 * inspected.
 */
package com.campus.activity;

import android.view.View;

/**
 * DormitorySMActivity 关闭页面的点击监听器
 */
class DormitoryBackClickListener implements View.OnClickListener {

    final DormitorySMActivity activity;

    DormitoryBackClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
