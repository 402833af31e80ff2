/*
 * Loads the next product page when the grid comes to rest past its last item. onScroll records the
 * last visible position, and onScrollStateChanged compares it with the adapter's count once
 * scrolling is idle. It then raises page and requests both shop info and products.
 */
package com.campus.activity;

import android.widget.AbsListView;

import app.util.LogUtil;

/**
 * Anonymous listener for Scroll.
 */
class RestaurantScrollListener implements AbsListView.OnScrollListener {
    /**
     * Holds the last visible position from the latest onScroll and is 0 until the first call.
     */
    private int lastVisibleIndex;

    final RestaurantActivity activity;

    RestaurantScrollListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    /**
     * The three log lines run on every state change, not only on idle.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当不滚动时
        LogUtil.logDebug(RestaurantActivity.TAG, "mFgvContent:"
                + activity.gridView.getLastVisiblePosition()
                + "总个数");
        LogUtil.logDebug(RestaurantActivity.TAG, "list:"
                + activity.productAdapter.getCount()
                + "总个数");
        LogUtil.logDebug(RestaurantActivity.TAG, "lastItemIndex:"
                + lastVisibleIndex);
        if (scrollState == SCROLL_STATE_IDLE) {
            // 判断滚动到底部
            if (lastVisibleIndex >= activity.productAdapter.getCount()) {
                LogUtil.logDebug(RestaurantActivity.TAG, "onScrollStateChanged");
                // 加载更多功能的代码
                activity.page = activity.page + 1;
                activity.loadShopInfo();
                activity.loadProducts();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example, first 14 with 7 visible gives 20. With 20 products the check 20 >= 20
        // passes, so a load starts only once a position past the last product is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
