/*
 * On a pull, schedules a RestaurantRefreshRunnable on ptrFrame to run 2000 ms later; that runnable
 * does the reload and ends the refresh. Whether a pull may start uses the default content check.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class RestaurantRefreshHandler implements PtrHandler {

    final RestaurantFragment fragment;

    RestaurantRefreshHandler(final RestaurantFragment f) {
        fragment = f;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        fragment.ptrFrame.postDelayed(new RestaurantRefreshRunnable(this),
                2000);
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
            final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
