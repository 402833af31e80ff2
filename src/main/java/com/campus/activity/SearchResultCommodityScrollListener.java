/*
 * Drives loading more in the commodity grid: onScroll records the last visible position, and
 * onScrollStateChanged loads the next page once scrolling stops with that position at or past the
 * adapter's count.
 */
package com.campus.activity;

import android.widget.AbsListView;

import app.util.LogUtil;

class SearchResultCommodityScrollListener implements AbsListView.OnScrollListener {


    final SearchResultCommodity activity;

    SearchResultCommodityScrollListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    private int lastVisibleIndex;


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.logDebug(activity.TAG, "mFgvContent:" + activity.gridView.getLastVisiblePosition() + "总个数");
        LogUtil.logDebug(activity.TAG, "list:" + activity.adapter.getCount() + "总个数");
        LogUtil.logDebug(activity.TAG, "lastItemIndex:" + lastVisibleIndex);

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex >= activity.adapter.getCount()) {
            LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
            // page is raised before loadGoods so the request asks for the next page; the error
            // listener and a 250 response step it back.
            activity.page++;
            activity.loadGoods();
        }

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 7 and 6 visible give index 12, which meets an adapter count of 12.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;

    }
}
