/*
 * Loads more products as the user scrolls the grid. onScroll keeps the index of the last visible
 * row. When scrolling stops, onScrollStateChanged compares that index with the adapter's count,
 * and once it is reached it advances page and loads the next products.
 */
package com.campus.activity;

import app.util.LogUtil;
import android.widget.AbsListView;

class ShopProductionScrollListener implements AbsListView.OnScrollListener{
    private int lastVisibleIndex;
    final ShopProductionActivity activity;

    ShopProductionScrollListener(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.logDebug(ShopProductionActivity.TAG, "mFgvContent:" + this.activity.gridView.getLastVisiblePosition() + "\u603b\u4e2a\u6570");
        LogUtil.logDebug(ShopProductionActivity.TAG, "list:" + this.activity.productionAdapter.getCount() + "\u603b\u4e2a\u6570");
        LogUtil.logDebug(ShopProductionActivity.TAG, "lastItemIndex:" + this.lastVisibleIndex);
        // Load the next page once scrolling stops at the end of the list
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.lastVisibleIndex >= this.activity.productionAdapter.getCount()) {
            LogUtil.logDebug(ShopProductionActivity.TAG, "onScrollStateChanged");
            ++this.activity.page;
            this.activity.loadProducts();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible row 10 with 7 rows visible gives 16.
        this.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
