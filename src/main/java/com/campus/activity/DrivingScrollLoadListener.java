/*
 * Loads the next page of driving schools when scrolling stops with the last visible position at or
 * past the adapter's count; onScroll keeps that position current for onScrollStateChanged.
 */
package com.campus.activity;

import android.util.Log;
import android.widget.AbsListView;

/**
 * DrivingSchoolActivity 滚动加载更多监听器
 */
class DrivingScrollLoadListener implements AbsListView.OnScrollListener {

    final DrivingSchoolActivity activity;
    /**
     * Last visible row index, taken from the most recent onScroll call.
     */
    private int lastVisibleIndex;

    DrivingScrollLoadListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.i("mFgvContent.count", "mFgvContent:" + activity.schoolListView.getLastVisiblePosition() + "总个数");
        Log.i("adsfasdfadsfa", "lastItemIndex:" + lastVisibleIndex);
        // 当不滚动时
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && lastVisibleIndex >= activity.schoolAdapter.getCount())
        {
            // 判断是否滚动到底部

            Log.i("", "onScrollStateChanged");
            // pageNo is raised before loading; the error listener steps it back if the request
            // fails.
            activity.pageNo++;
            activity.loadSchools();
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. firstVisibleItem 5 with 10 visible gives 14.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
