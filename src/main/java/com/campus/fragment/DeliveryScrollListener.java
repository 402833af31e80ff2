/*
 * Loads the next page of delivery orders when scrolling stops with the last row in view, by
 * showing the footer, bumping page and calling loadOrders.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class DeliveryScrollListener implements AbsListView.OnScrollListener {

    final DeliveryTypeFragment deliveryFragment;
    /**
     * Index of the last visible item, updated on every scroll callback and read when scrolling
     * settles.
     */
    private int lastVisibleIndex;

    DeliveryScrollListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.i("mLvContent.count", "lvContent:" + deliveryFragment.listView.getLastVisiblePosition() + "总个数");
        Log.i("mLvContent.count", "list:" + deliveryFragment.orderAdapter.getCount() + "总个数");
        // 判断，如果滚动到底，并且当前滚动状态为停止滚动状态
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == deliveryFragment.orderAdapter.getCount()) {
            deliveryFragment.footerView.setVisibility(View.VISIBLE);
            Log.i("", "onScrollStateChanged");
            // The list error listener and the code 250 path step page back if this load fails or
            // finds nothing.
            deliveryFragment.page++;

            deliveryFragment.loadOrders();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
