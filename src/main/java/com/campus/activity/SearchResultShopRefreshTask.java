/*
 * Restarts shop results at page 1, calls loadShops and ends the refresh animation; resetting page
 * first lets the response listener replace shopList.
 */
package com.campus.activity;

/**
 * 下拉刷新异步任务
 */
class SearchResultShopRefreshTask implements Runnable {

    final SearchResultShopRefreshListener listener;

    SearchResultShopRefreshTask(SearchResultShopRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.page = 1;
        listener.activity.loadShops();
        listener.activity.refreshLayout.refreshComplete();
    }
}
