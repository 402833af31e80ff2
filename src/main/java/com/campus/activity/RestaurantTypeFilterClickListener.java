/*
 * Toggles the shopping-type drop-down in the same way as the sort filter, with isLoading as its
 * open flag. A second tap hides it, and opening it clears isRefreshing so the sort drop-down is no
 * longer marked open.
 */
package com.campus.activity;

import android.view.View;

/**
 * Anonymous click listener for Shopping Type Filter.
 */
class RestaurantTypeFilterClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantTypeFilterClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // resetDropDownState runs on both open and close, before either branch.
        activity.resetDropDownState();
        if (activity.isLoading) {
            activity.hideDropDown();
            activity.isLoading = false;
            activity.isRefreshing = false;
        } else {
            activity.showDropDown(activity.shoppingTypeScroll, activity.shoppingTypeDropDown, activity.shoppingTypeDropDown.getTypeText(), "Type");
            activity.isLoading = true;
            activity.isRefreshing = false;
        }
    }
}
