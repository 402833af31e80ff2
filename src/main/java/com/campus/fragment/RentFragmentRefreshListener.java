/*
 * Handles pull-to-refresh for the rent fragment. A pull is allowed when the default content check
 * says so, and once a refresh starts, RentFragmentRefreshTask runs on ptrFrame 2000 ms later.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 下拉刷新
 */
class RentFragmentRefreshListener implements PtrHandler {
    final RentFragment fragment;
    RentFragmentRefreshListener(RentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.ptrFrame.postDelayed(new RentFragmentRefreshTask(this), 2000);
    }
}
