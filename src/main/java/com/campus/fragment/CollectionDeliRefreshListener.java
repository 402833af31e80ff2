package com.campus.fragment;

import com.campus.view.pullandswipe.view.PullToRefreshSwipeMenuListView;
import com.campus.view.pullandswipe.view.lib.LastUpdateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        LastUpdateTimeUtil.saveLastUpdateTime(this.fragment.getActivity(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        this.fragment.page = 1;
        this.fragment.loadCollections();
    }

    @Override
    public void onLoadMore() {
        this.fragment.page = this.fragment.page + 1;
        this.fragment.loadCollections();
    }
}
