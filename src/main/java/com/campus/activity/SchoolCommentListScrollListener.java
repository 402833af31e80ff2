/*
 * Loads the next comment page when the list comes to rest past its last item. onScroll records the
 * last visible position, and the idle state compares it with the adapter's count, then raises page
 * and calls loadComments.
 */
package com.campus.activity;

import android.util.Log;
import android.widget.AbsListView;

class SchoolCommentListScrollListener implements AbsListView.OnScrollListener {

    /**
     * Holds the last visible position from the latest onScroll and is 0 until the first call.
     */
    private int lastVisibleIndex;

    final SchoolCommentListActivity activity;

    SchoolCommentListScrollListener(SchoolCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当不滚动时
        Log.i("mFgvContent.count", "mFgvContent:"
                + activity.listView.getLastVisiblePosition()
                + "总个数");
        Log.i("mDistrictAdapter.count", "list:"
                + activity.adapter.getCount()
                + "总个数");
        Log.i("adsfasdfadsfa", "lastItemIndex:" + lastVisibleIndex);
        if (scrollState == SCROLL_STATE_IDLE) {
            // 判断滚动到底部
            if (lastVisibleIndex >= activity.adapter.getCount()) {
                Log.i("", "onScrollStateChanged");
                // 加载更多功能的代码
                activity.page = activity.page + 1;
                activity.loadComments();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example, first 10 with 8 visible gives 17. A load starts once 17 is at least the
        // adapter's count, meaning a position past the last comment is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
