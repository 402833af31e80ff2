/*
 * Click handler that finishes SystemSettingActivity, returning the user to the screen below it on
 * the back stack.
 */
package com.campus.activity;

import android.view.View;

class SystemSettingFinishClickListener implements View.OnClickListener {
    final SystemSettingActivity activity;

    SystemSettingFinishClickListener(SystemSettingActivity paramSystemSettingActivity) {
        activity = paramSystemSettingActivity;
    }

    public void onClick(View paramView) {
        activity.finish();
    }
}
