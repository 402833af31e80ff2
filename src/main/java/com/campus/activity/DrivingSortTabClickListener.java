/*
 * Toggles the sort drop-down of the driving school list and updates the area, train-time and sort
 * flags so that at most sort is marked open after the click.
 */
package com.campus.activity;

import android.view.View;

/**
 * DrivingSchoolActivity 排序按钮点击监听器
 */
class DrivingSortTabClickListener implements View.OnClickListener {

    final DrivingSchoolActivity activity;

    DrivingSortTabClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // resetDropDownButtons runs first on both branches; the branch depends on sortShown only,
        // so if another panel is marked open this click takes the show path.
        activity.resetDropDownButtons();
        if (activity.sortShown) {
            activity.hideDropDown();
            activity.areaShown = false;
            activity.trainTimeShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.sortScrollView, activity.sortButton, activity.sortButton.getTypeText(), "Sort");
            activity.areaShown = false;
            activity.trainTimeShown = false;
            activity.sortShown = true;
        }
    }
}
