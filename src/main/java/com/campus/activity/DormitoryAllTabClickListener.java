/*
 * Toggles the dormitory market's all-goods drop-down: the buttons are reset first, then the panel
 * is hidden if marked open or shown otherwise.
 */
package com.campus.activity;

import android.view.View;

/**
 * DormitorySMActivity 全部商品按钮点击监听器
 */
class DormitoryAllTabClickListener implements View.OnClickListener {

    final DormitorySMActivity activity;

    DormitoryAllTabClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetDropDownButtons();
        // sortShown is cleared on both paths, so after this click the two panel flags are never
        // both true.
        if (activity.allShoppingShown) {
            activity.hideDropDown();
            activity.allShoppingShown = false;
            activity.sortShown = false;
        } else {
            activity.showDropDown(activity.allShoppingScrollView, activity.allShoppingButton, activity.allShoppingButton.getTypeText(), "AllShopping");
            activity.allShoppingShown = true;
            activity.sortShown = false;
        }
    }
}
