/*
 * Drives pull-to-refresh on the restaurant screen. A pull is allowed only when the content can be
 * pulled down, and a started refresh reloads after 2000 ms through RestaurantRefreshRunnable.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * Anonymous listener for Content Refresh Event.
 */
class RestaurantRefreshHandler implements PtrHandler {
    final RestaurantActivity activity;

    RestaurantRefreshHandler(RestaurantActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The runnable gets this handler and reaches the screen through its activity field.
        activity.refreshLayout.postDelayed(new RestaurantRefreshRunnable(this), 2000);
    }
}
