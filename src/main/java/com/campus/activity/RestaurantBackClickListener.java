/*
 * Closes the restaurant screen when its back control is tapped, returning to the previous screen
 * on the back stack.
 */
package com.campus.activity;

import android.view.View;

/**
 * Anonymous click listener that finishes the activity.
 */
class RestaurantBackClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantBackClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
