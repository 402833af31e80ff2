/*
 * Asks for the next restaurant page when scrolling stops with the last visible row one past the
 * adapter's last item, and shows the footer while that page loads.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;
import android.widget.AbsListView;

class RestaurantScrollListener implements AbsListView.OnScrollListener {

    final RestaurantFragment fragment;
    private int lastVisibleItem;

    RestaurantScrollListener(final RestaurantFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        LogUtil.logDebug(
                RestaurantFragment.TAG,
                "lvContent:" + this.fragment.listView.getLastVisiblePosition()
                + "总个数");
        LogUtil.logDebug(RestaurantFragment.TAG, "list:" + this.fragment.adapter.getCount()
                + "总个数");
        // For example, 10 restaurants with first 3 and 8 visible gives last index 10, equal to the
        // count, so page goes up by one before loadRestaurants.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && this.lastVisibleItem == this.fragment.adapter.getCount()) {
            LogUtil.logDebug(RestaurantFragment.TAG, "onScrollStateChanged");
            this.fragment.footer.setVisibility(View.VISIBLE);
            this.fragment.page += 1;
            this.fragment.loadRestaurants();
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        // Zero-based index of the last row on screen, counting any header or footer rows the list
        // shows.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

}
