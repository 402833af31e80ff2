/*
 * Drives endless scrolling for the topic comment list. onScroll records the last visible comment
 * position, and onScrollStateChanged acts when scrolling stops with the footer row in view: it
 * shows the footer, advances pageNum and asks the activity to load.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

class TopicCommentScrollListener implements AbsListView.OnScrollListener {
    final TopicDetailsActivity activity;

    TopicCommentScrollListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    private int lastVisibleItem;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: a header, 10 comments and the footer all visible from row 0 give 0+12-1-1 = 10,
        // which equals getCount.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && lastVisibleItem == activity.commentAdapter.getCount()) {
            if (activity.footerView != null) {
                activity.footerView.setVisibility(View.VISIBLE);
            }
            activity.pageNum++;

            activity.loadComments();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This is the position of the last visible row less the header row, so the footer's
        // position equals the comment count.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1 - 1;
    }
}
