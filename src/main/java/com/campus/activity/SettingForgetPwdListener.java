/*
 * Opens ForgetPwdActivity from SystemSettingActivity when the bound view is clicked; it keeps no
 * state beyond the activity reference.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class SettingForgetPwdListener implements View.OnClickListener {
    final SystemSettingActivity activity;

    SettingForgetPwdListener(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
    }
}
