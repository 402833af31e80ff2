/*
 * Toggles the sort drop-down of the dormitory market page in the same way as the all-goods tab:
 * reset the buttons, then hide or show based on sortShown.
 */
package com.campus.activity;

import android.view.View;

/**
 * DormitorySMActivity 排序按钮点击监听器
 */
class DormitorySortTabClickListener implements View.OnClickListener {

    final DormitorySMActivity activity;

    DormitorySortTabClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetDropDownButtons();
        // allShoppingShown is cleared on both paths, so after this click only the sort panel can
        // be marked open.
        if (activity.sortShown) {
            activity.hideDropDown();
            activity.allShoppingShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.sortScrollView, activity.sortButton, activity.sortButton.getTypeText(), "Sort");
            activity.allShoppingShown = false;
            activity.sortShown = true;
        }
    }
}
