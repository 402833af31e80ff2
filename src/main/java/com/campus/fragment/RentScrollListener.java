/*
 * Both scroll callbacks have empty bodies, so attaching this listener changes nothing, and the
 * fragment it holds is never used here.
 */
package com.campus.fragment;

import android.widget.AbsListView;

/**
 * Scroll listener of the rent list; the list is filled once, so there is no further page to load.
 */
class RentScrollListener implements AbsListView.OnScrollListener {
    final RentFragment fragment;

    RentScrollListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
    }
}
