/*
 * Pull-to-refresh handler for the delivery order list: a pull is allowed only when the content can
 * be pulled down, and a started refresh schedules DeliveryRefreshDelayRunnable on the layout after
 * 2000 ms.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class DeliveryRefreshListener implements PtrHandler {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryRefreshListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Posting through the layout runs the reload on the view's thread once the delay passes.
        deliveryFragment.refreshLayout.postDelayed(new DeliveryRefreshDelayRunnable(this), 2000);

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
