/*
 * Toggles the area drop-down of the driving school list; three flags (area, train time, sort)
 * track which panel is open, and after this click at most the area flag is set.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 地区按钮点击监听器
 */
class DrivingAreaTabClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingAreaTabClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Button states are reset before the open check, on both branches.
        activity.resetDropDownButtons();
        if (activity.areaShown) {
            activity.hideDropDown();
            activity.areaShown = false;
            activity.trainTimeShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.areaScrollView, activity.areaButton, activity.areaButton.getTypeText(), "Area");
            activity.areaShown = true;
            activity.trainTimeShown = false;
            activity.sortShown = false;
        }
    }
}
