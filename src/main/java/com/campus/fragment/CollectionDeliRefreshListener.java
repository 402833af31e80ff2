/*
 * Both callbacks only set the fragment's page counter and then call loadCollections, so page alone
 * decides which page that request asks for.
 */
package com.campus.fragment;

import com.campus.view.pullandswipe.view.PullToRefreshSwipeMenuListView;
import com.campus.view.pullandswipe.view.lib.LastUpdateTimeUtil;

import app.util.DateUtils;

/**
 * 收藏商品列表：下拉刷新回到第一页，上拉加载下一页
 */
class CollectionDeliRefreshListener implements PullToRefreshSwipeMenuListView.OnRefreshListener {
    final CollectionDeliFragment fragment;

    CollectionDeliRefreshListener(CollectionDeliFragment collectionDeliFragment) {
        this.fragment = collectionDeliFragment;
    }

    @Override
    public void onRefresh() {
        // The time is saved before loading, so it records when the pull happened and not whether
        // the load succeeded.
        LastUpdateTimeUtil.saveLastUpdateTime(this.fragment.getActivity(), DateUtils.now());
        this.fragment.page = 1;
        this.fragment.loadCollections();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, a load-more sets page to 3 before the request goes
        // out.
        this.fragment.page = this.fragment.page + 1;
        this.fragment.loadCollections();
    }
}
