/*
 * Pull-to-refresh handler for commodity results: a pull is allowed only when the content can be
 * pulled down, and a started refresh schedules SearchResultCommodityRefreshTask on the refresh
 * layout 2000 ms later.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 下拉刷新监听器
 */
class SearchResultCommodityRefreshListener implements PtrHandler {


    final SearchResultCommodity activity;

    SearchResultCommodityRefreshListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshLayout.postDelayed(new SearchResultCommodityRefreshTask(this), 2000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return com.campus.view.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
