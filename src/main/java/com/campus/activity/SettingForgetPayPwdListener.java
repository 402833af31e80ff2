/*
 * Click handler for the system settings screen that opens ForgetPayPwdActivity on top of
 * SystemSettingActivity, the context passed at construction.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class SettingForgetPayPwdListener implements View.OnClickListener {
    final SystemSettingActivity activity;

    SettingForgetPayPwdListener(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPayPwdActivity.class);
        activity.startActivity(intent);
    }
}
