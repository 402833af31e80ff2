/*
 * Loads the next page of withdraw records when scrolling stops at the bottom. onScroll records the
 * last visible position. On idle, onScrollStateChanged compares it with the adapter count, shows
 * the footer, advances currentPage and calls loadPage.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class WithdrawRecordingScrollListener implements AbsListView.OnScrollListener {

    final WithdrawRecordingActivity activity;

    WithdrawRecordingScrollListener(final WithdrawRecordingActivity activity) {
        this.activity = activity;
    }

    private int lastVisibleIndex;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // These log lines only trace the values compared below and have no effect on loading.
        LogUtil.logDebug(activity.TAG, "lvContent:"
                + activity.listView.getLastVisiblePosition() + "总个数");
        LogUtil.logDebug(activity.TAG, "list:"
                + activity.outcomeAdapter.getCount() + "总个数");
        LogUtil.logDebug(activity.TAG, "scrollState:" + scrollState);
        LogUtil.logDebug(activity.TAG, "SCROLL_STATE_IDLE:"
                + SCROLL_STATE_IDLE);
        if (scrollState == SCROLL_STATE_IDLE
                && lastVisibleIndex == activity.outcomeAdapter.getCount()) {
            activity.footerView.setVisibility(View.VISIBLE);

            LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
            // currentPage is increased before loadPage; the error listener and 250 replies step it
            // back if the page fails.
            activity.currentPage++;
            activity.loadPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example, first item 8 with 3 visible gives 10. With 10 records the adapter count is
        // 10, so this matches only when position 10, one past the last record, is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
