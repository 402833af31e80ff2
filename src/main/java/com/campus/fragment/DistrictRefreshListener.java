/*
 * Pull-to-refresh handler for the district page: a pull is allowed only when the content can be
 * pulled down, and a started refresh schedules DistrictRefreshDelayRunnable on the refresh layout
 * 2000 ms later.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class DistrictRefreshListener implements PtrHandler {
    final DistrictFragment districtFragment;

    DistrictRefreshListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Both the reload and the end of the indicator wait for this delayed runnable.
        districtFragment.refreshLayout.postDelayed(new DistrictRefreshDelayRunnable(this), 2000);
    }
}
