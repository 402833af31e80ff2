/*
 * Pull listener for the saved-store list. Pulling down records the current time as the last update
 * and reloads from page 1, while loading more requests the next page.
 */
package com.campus.fragment;

import com.campus.view.pullandswipe.view.PullToRefreshSwipeMenuListView;
import com.campus.view.pullandswipe.view.lib.LastUpdateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CollectionStorePullListener implements PullToRefreshSwipeMenuListView.OnRefreshListener {
    final CollectionStoreFragment fragment;

    CollectionStorePullListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onRefresh() {
        // The timestamp uses the device's default locale and the yyyy-MM-dd HH:mm:ss pattern. It
        // is taken when the refresh starts, before any response arrives.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        LastUpdateTimeUtil.saveLastUpdateTime(
                this.fragment.getActivity(), simpleDateFormat.format(new Date()));
        this.fragment.page = 1;
        this.fragment.loadCollectionList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before loading; a failed load steps it back again.
        this.fragment.page = this.fragment.page + 1;
        this.fragment.loadCollectionList();
    }
}     //收藏店铺
