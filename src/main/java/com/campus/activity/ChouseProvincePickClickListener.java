/*
 * Opens the city popup only after a province has been chosen. When provinceId is empty it shows a
 * short toast asking for the province first.
 */
package com.campus.activity;

import android.view.View;

import app.util.ToastUtil;

/**
 * 加载城市
 */

class ChouseProvincePickClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseProvincePickClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.provinceId.equals("")) {
            ToastUtil.showShort(activity, "请先选择学校所在省份");
        } else {
            activity.showCityPopup(v);
        }
    }

}
