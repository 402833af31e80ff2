/*
 * Opens the address-change screen from the dormitory market page using an intent with no extras,
 * so that screen gets nothing about the current page.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

/**
 * DormitorySMActivity 地址按钮点击监听器
 */
class DormitoryAddressClickListener implements View.OnClickListener {

    final DormitorySMActivity activity;

    DormitoryAddressClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeAddressActivity.class);
        activity.startActivity(intent);
    }
}
