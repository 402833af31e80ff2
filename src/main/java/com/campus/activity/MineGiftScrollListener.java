/*
 * Loads the next gift page when scrolling settles at the end of the list. onScroll stores the last
 * visible index, and onScrollStateChanged compares it with the giftAdapter count.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class MineGiftScrollListener implements AbsListView.OnScrollListener {

    final MineGiftActivity activity;
    private int lastVisibleIndex;

    MineGiftScrollListener(MineGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Logs the last visible position and the adapter count on every scroll state change, not
        // only at the list's end.
        Log.i("mLvContent.count", "lvContent:"
                + activity.listView.getLastVisiblePosition() + "总个数");
        Log.i("mLvContent.count", "list:"
                + activity.giftAdapter.getCount() + "总个数");
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && lastVisibleIndex == activity.giftAdapter
                .getCount()) {
            // footerView is used without a null check here, so it must exist before the list can
            // be scrolled.
            activity.footerView.setVisibility(View.VISIBLE);
            Log.i("", "onScrollStateChanged");
            activity.currentPage++;
            activity.loadGifts();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example, first 3 with 8 visible gives 10, which matches 10 adapter items when the
        // row just past them is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
