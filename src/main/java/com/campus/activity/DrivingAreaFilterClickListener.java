/*
 * Applies an area choice from the driving school drop-down: the tapped view's NameValuePair tag
 * gives a label and an id, and the list reloads from page one.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * DrivingSchoolActivity 地区筛选项点击监听器
 */
class DrivingAreaFilterClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingAreaFilterClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NameValuePair nvp = (NameValuePair) v.getTag();
        // A view with no tag is ignored.
        if (nvp != null) {
            activity.areaButton.setText(nvp.value);
            activity.hideDropDown();
            // name becomes areaId and value the button label; pageNo set to 1 makes the list
            // response clear schoolList before adding rows.
            activity.areaId = nvp.name;
            activity.pageNo = 1;
            activity.loadSchools();
        }
    }
}
