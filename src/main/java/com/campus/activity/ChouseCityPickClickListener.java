/*
 * Opens the district popup only after a city has been chosen. When cityId is empty it shows a
 * short toast asking for the city first.
 */
package com.campus.activity;

import android.view.View;

import app.util.ToastUtil;

/**
 * 加载地区
 */

class ChouseCityPickClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseCityPickClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityId.equals("")) {
            // cityId is filled by the city item listener when a city row is tapped.
            ToastUtil.showShort(activity, "请先选择学校所在城市");
        } else {
            activity.showDistrictPopup(v);
        }
    }

}
