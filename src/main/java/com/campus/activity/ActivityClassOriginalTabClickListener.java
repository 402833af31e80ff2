/*
 * Toggles the original-price drop-down of the activity class screen: every click resets the
 * drop-down first, then hides it if it was marked open or shows it otherwise, keeping the shown
 * flags in step.
 */
package com.campus.activity;

import android.view.View;

/**
 * ActivityClassActivity 原创活动按钮点击监听器
 */
class ActivityClassOriginalTabClickListener implements View.OnClickListener {

    final ActivityClassActivity activity;

    ActivityClassOriginalTabClickListener(ActivityClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetDropDown();
        // sortShown is cleared on both paths, so after any click only the original panel can be
        // marked open.
        if (activity.originalShown) {
            activity.hideDropDown();
            activity.originalShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.originalPriceScroll, activity.originalPriceButton, activity.originalPriceButton.getTypeText(), "Original");
            activity.originalShown = true;
            activity.sortShown = false;
        }
    }
}
