/*
 * Toggles the practice-time drop-down of the driving school list; after the click, trainTimeShown
 * is the only one of the three panel flags that can be set.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 练车时间按钮点击监听器
 */
class DrivingTrainTabClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingTrainTabClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetDropDownButtons();
        // Only trainTimeShown picks the branch, so if area or sort is marked open, the click opens
        // this panel and clears their flags.
        if (activity.trainTimeShown) {
            activity.hideDropDown();
            activity.areaShown = false;
            activity.trainTimeShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.trainTimeScrollView, activity.trainTimeButton, activity.trainTimeButton.getTypeText(), "Train");
            activity.areaShown = false;
            activity.trainTimeShown = true;
            activity.sortShown = false;
        }
    }
}
