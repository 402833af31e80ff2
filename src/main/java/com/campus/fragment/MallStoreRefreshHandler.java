/*
 * Pull-to-refresh handler for the store list: a refresh posts a MallStoreRefreshRunnable on the
 * refresh layout 2 seconds later, and pulling is allowed only when PtrDefaultHandler finds that
 * the content can be pulled down.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 商城更新操作
 */
class MallStoreRefreshHandler implements PtrHandler {

    final MallStoreFragment fragment;

    MallStoreRefreshHandler(MallStoreFragment mallStoreFragment) {
        fragment = mallStoreFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.refreshLayout.postDelayed(new MallStoreRefreshRunnable(this), 2000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, contentView, view1);
    }
}
