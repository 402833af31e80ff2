/*
 * Runs after the 2-second delay: sets pageNumber back to 1, reloads shops, and ends the refresh
 * animation right after calling loadShops.
 */
package com.campus.fragment;

/**
 * 商城下拉刷新内部类
 */
class MallStoreRefreshRunnable implements Runnable {
    final MallStoreRefreshHandler handler;

    MallStoreRefreshRunnable(MallStoreRefreshHandler mallStoreRefreshHandler) {
        handler = mallStoreRefreshHandler;
    }

    @Override
    public void run() {
        // 刷新数据
        handler.fragment.pageNumber = 1;
        handler.fragment.loadShops();
        handler.fragment.refreshLayout.refreshComplete();
    }
}
