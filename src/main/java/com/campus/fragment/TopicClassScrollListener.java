package com.campus.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Loads the next topic page when scrolling stops with the footer row visible.
 */
class TopicClassScrollListener implements AbsListView.OnScrollListener {

    final TopicClassFragment fragment;
    private int lastVisibleItem;

    TopicClassScrollListener(final TopicClassFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Equality means the zero based last index reached the item count, i.e. the footer is
        // showing. A visible footer means a page is still loading, so no second page is asked for.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                && (this.lastVisibleItem == this.fragment.adapter.getCount())
                && (this.fragment.footer == null || this.fragment.footer.getVisibility() != View.VISIBLE)) {
            if (this.fragment.footer != null) {
                this.fragment.footer.setVisibility(View.VISIBLE);
            }
            this.fragment.page += 1;
            this.fragment.loadTopics();
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        // Zero based index of the last visible row, footer included.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

}
