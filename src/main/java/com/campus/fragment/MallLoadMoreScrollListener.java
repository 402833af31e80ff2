/*
 * Loads the next page of mall shops when scrolling stops at the end of the list: onScroll records
 * the last visible position, and onScrollStateChanged compares it with the shop adapter's count
 * before showing the footer, raising currentPage and calling loadShops.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

/**
 * 自动加载该类的更多信息
 */
class MallLoadMoreScrollListener implements AbsListView.OnScrollListener {

    final MallFragment fragment;
    private int lastVisibleItem;

    MallLoadMoreScrollListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last visible position must equal the count, one past the last shop: 20 shops, with
        // 15 as the first visible and 6 visible, give 20.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                lastVisibleItem ==
                        fragment.shopAdapter.getCount()) {
            fragment.footerView.setVisibility(View.VISIBLE);
            Log.i("", "onScrollStateChanged");
            ++fragment.currentPage;
            fragment.loadShops();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
