/*
 * Confirms the school choice. If no school is shown, a toast asks the user to pick one; otherwise
 * it sets RESULT_OK and finishes.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.ToastUtil;

/**
 * 确认
 */
class ChouseConfirmClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseConfirmClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // schoolText is filled only when a school row is tapped, so an empty text means no school
        // has been picked yet.
        if (activity.schoolText.getText().toString().equals("")) {
            ToastUtil.showShort(activity, "请先选择你就读于哪所学校");
        } else {
            // The intent carries no extras; the chosen school was already saved to preferences
            // when it was tapped.
            Intent intent = new Intent(activity.getApplicationContext(),
                    RegisterNextActivity.class);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
