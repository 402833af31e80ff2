/*
 * Opens the school popup only after a district has been chosen. When districtId is empty it shows
 * a short toast asking for the district first.
 */
package com.campus.activity;

import android.view.View;

import app.util.ToastUtil;

/**
 * 加载学校
 */

class ChouseDistrictPickClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseDistrictPickClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.districtId.equals("")) {
            ToastUtil.showShort(activity,
                    "请先选择学校所在区县");
        } else {
            activity.showSchoolPopup(view);
        }
    }

}
