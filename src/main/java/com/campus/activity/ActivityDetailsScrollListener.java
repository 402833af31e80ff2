/*
 * Loads the next page of comments when the details list comes to rest, and the index that onScroll
 * keeps matches the comment adapter's count exactly.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

class ActivityDetailsScrollListener implements AbsListView.OnScrollListener {

    private int lastVisibleIndex;

    final ActivityDetailsActivity activity;

    ActivityDetailsScrollListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (lastVisibleIndex == activity.commentAdapter
                    .getCount()) {
                // The footer may be null, and it is only shown when present.
                if (activity.footerView != null) {
                    activity.footerView.setVisibility(View.VISIBLE);
                }
                activity.page++;
                activity.loadComments();
            }
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Two is taken off first plus visible. For example, first 5 with 7 visible gives 10, so
        // the load fires only when the adapter holds 10 comments.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1 - 1;
    }
}
