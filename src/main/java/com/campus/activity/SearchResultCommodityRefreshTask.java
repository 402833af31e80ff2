/*
 * Reloads commodity results from the first page, then ends the refresh animation. Page is reset to
 * 1 before loadGoods, so the response listener clears the old goods.
 */
package com.campus.activity;

/**
 * 下拉刷新异步任务
 */
class SearchResultCommodityRefreshTask implements Runnable {


    final SearchResultCommodityRefreshListener listener;

    SearchResultCommodityRefreshTask(SearchResultCommodityRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.page = 1;
        listener.activity.loadGoods();
        listener.activity.refreshLayout.refreshComplete();
    }
}
