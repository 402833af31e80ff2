/*
 * Toggles the sort drop-down, with isRefreshing marking it open. A second tap hides it, and
 * opening it clears isLoading, the type drop-down's flag, so only one drop-down is marked open.
 */
package com.campus.activity;

import android.view.View;

/**
 * Anonymous click listener for Sort Type Filter.
 */
class RestaurantSortFilterClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantSortFilterClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // resetDropDownState runs on both open and close, before either branch.
        activity.resetDropDownState();
        if (activity.isRefreshing) {
            activity.hideDropDown();
            activity.isLoading = false;
            activity.isRefreshing = false;
        } else {
            activity.showDropDown(activity.sortScroll, activity.sortDropDown, activity.sortDropDown.getTypeText(), "Sort");
            activity.isLoading = false;
            activity.isRefreshing = true;
        }
    }
}
