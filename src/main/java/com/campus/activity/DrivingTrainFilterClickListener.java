/*
 * Applies a practice-time choice from the driving school drop-down: the tapped view's
 * NameValuePair tag sets the button label and practiceTime, then the list reloads from page one.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * DrivingSchoolActivity 练车筛选项点击监听器
 */
class DrivingTrainFilterClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingTrainFilterClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NameValuePair nvp = (NameValuePair) v.getTag();
        if (nvp != null) {
            activity.trainTimeButton.setText(nvp.value);
            activity.hideDropDown();
            // name goes into practiceTime and value onto the button; pageNo 1 makes the response
            // clear schoolList first.
            activity.practiceTime = nvp.name;
            activity.pageNo = 1;
            activity.loadSchools();
        }
    }
}
