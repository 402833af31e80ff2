/*
 * Applies a sort choice from the driving school drop-down: the tapped view's NameValuePair tag
 * sets the button label and type, then the list reloads from page one.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * DrivingSchoolActivity 排序筛选项点击监听器
 */
class DrivingSortFilterClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingSortFilterClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NameValuePair nvp = (NameValuePair) v.getTag();
        if (nvp != null) {
            activity.sortButton.setText(nvp.value);
            activity.hideDropDown();
            // name goes into type and value onto the button; pageNo 1 makes the response replace
            // schoolList rather than extend it.
            activity.type = nvp.name;
            activity.pageNo = 1;
            activity.loadSchools();
        }
    }
}
