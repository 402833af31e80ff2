/*
 * Forwards taps on the collect button to the restaurant screen, leaving the work to toggleCollect.
 */
package com.campus.activity;

import android.view.View;

/**
 * Anonymous click listener for the collect action.
 */
class RestaurantActionClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantActionClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.toggleCollect();
    }
}
