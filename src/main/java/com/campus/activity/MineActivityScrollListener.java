/*
 * Loads the next page when scrolling stops at the end of the list. onScroll records the last
 * visible index, and onScrollStateChanged compares it with the adapter count, shows the footer,
 * advances currentPage and calls loadActivities.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class MineActivityScrollListener implements AbsListView.OnScrollListener {

    final MineActivityActivity activity;
    /**
     * Updated on every onScroll and holds 0 until the first scroll callback.
     */
    private int lastVisibleIndex;

    MineActivityScrollListener(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底自动加载
        if (scrollState == SCROLL_STATE_IDLE
                && lastVisibleIndex == activity.activityAdapter
                .getCount()) {
            if (activity.footerView != null) {
                activity.footerView.setVisibility(View.VISIBLE);
            }
            LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
            activity.currentPage++;
            activity.loadActivities();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example, first 5 with 6 visible gives 10. With 10 adapter items this equals
        // getCount, which happens when the row after the last item, such as the footer, is on
        // screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
