/*
 * Loads the next page of activities when scrolling stops with the tracked last row equal to the
 * adapter's count, and shows the footer while that page loads.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class ActivityScrollListener implements AbsListView.OnScrollListener {

    final ActivityFragment fragment;
    private int lastVisibleItem;

    ActivityScrollListener(final ActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                && (this.lastVisibleItem == this.fragment.activityAdapter.getCount())) {
            if (this.fragment.footerLayout != null) {
                this.fragment.footerLayout.setVisibility(View.VISIBLE);
            }
            LogUtil
            .logDebug(ActivityFragment.TAG, "onScrollStateChanged");
            // page is raised first, so loadActivities already sees the next page number.
            this.fragment.page += 1;
            this.fragment.loadActivities();
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        // Two is taken off the first visible position plus the visible count. For example, first 3
        // with 9 visible gives 10, which matches an adapter of 10 items.
        this.lastVisibleItem = (firstVisibleItem + visibleItemCount -1) - 1;
    }

}
