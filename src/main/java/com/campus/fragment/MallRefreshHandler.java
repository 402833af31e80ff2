/*
 * Pull-to-refresh handler for the mall list: a refresh starts a MallRefreshRunnable on the refresh
 * layout 2 seconds later, and a pull is allowed only when PtrDefaultHandler reports that the
 * content can be pulled down.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 处理商城刷新效果
 */
class MallRefreshHandler implements PtrHandler {

    final MallFragment fragment;

    MallRefreshHandler(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.refreshLayout.postDelayed(new MallRefreshRunnable(this), 2000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, contentView, view1);
    }
}
