/*
 * Loads the next attention page when scrolling stops at the end of the list. onScroll tracks the
 * last visible position, and onScrollStateChanged compares it with the adapter count.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class AttentionScrollListener implements AbsListView.OnScrollListener {

    final AttentionActivity activity;

    AttentionScrollListener(final AttentionActivity activity) {
        this.activity = activity;
    }

    private int lastVisibleIndex;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state can trigger a load, so a fling does not request pages while it is
        // still moving.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == activity.adapter.getCount()) {
            if(activity.footerView != null) {
                activity.footerView.setVisibility(View.VISIBLE);
            }
            LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
            // page is advanced before loading, so loadAttentionList fetches the next page.
            activity.page++;
            activity.loadAttentionList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Subtracts one more than the usual last-index formula. For example, first item 5 with 4
        // visible gives 7, and a load fires only when that equals adapter.getCount().
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1 - 1;
    }
}
