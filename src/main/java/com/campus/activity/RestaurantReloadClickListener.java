/*
 * Closes the open drop-down when this view is tapped, leaving the filters and the product list as
 * they are.
 */
package com.campus.activity;

import android.view.View;

/**
 * Anonymous click listener that hides the drop-down.
 */
class RestaurantReloadClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantReloadClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.hideDropDown();
    }
}
