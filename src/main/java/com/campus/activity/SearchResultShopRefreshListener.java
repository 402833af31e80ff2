/*
 * Pull-to-refresh handler for shop results: the pull is accepted only when the content can be
 * pulled down, and a started refresh posts SearchResultShopRefreshTask to run 2000 ms later.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 下拉刷新监听器
 */
class SearchResultShopRefreshListener implements PtrHandler {

    final SearchResultShop activity;

    SearchResultShopRefreshListener(SearchResultShop activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshLayout.postDelayed(new SearchResultShopRefreshTask(this), 2000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return com.campus.view.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
