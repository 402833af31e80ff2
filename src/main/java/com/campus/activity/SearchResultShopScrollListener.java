/*
 * Loads more shops when the list stops scrolling at its end: onScroll stores the last visible
 * position, and onScrollStateChanged compares it with the adapter count once idle.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class SearchResultShopScrollListener implements AbsListView.OnScrollListener {

    final SearchResultShop activity;

    SearchResultShopScrollListener(SearchResultShop activity) {
        this.activity = activity;
    }

    private int lastVisibleIndex;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.logDebug(activity.TAG, "lvContent:" + activity.listView.getLastVisiblePosition() + "总个数");
        LogUtil.logDebug(activity.TAG, "list:" + activity.shopAdapter.getCount() + "总个数");


        // Only an exact match triggers: first 5 and 6 visible give 10, which fires with 10 shops
        // in the adapter. The footer is shown and page raised before loadShops.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == activity.shopAdapter.getCount()) {
            activity.footerView.setVisibility(View.VISIBLE);
            LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
            activity.page++;
            activity.loadShops();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
