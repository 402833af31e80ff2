/*
 * Runs after the 2-second refresh delay: resets currentPage to 1 so the reply replaces the shop
 * list, calls loadShops, and ends the refresh animation.
 */
package com.campus.fragment;

/**
 * 更新数据
 */
class MallRefreshRunnable implements Runnable {
    final MallRefreshHandler handler;

    MallRefreshRunnable(MallRefreshHandler mallRefreshHandler) {
        handler = mallRefreshHandler;
    }

    @Override
    public void run() {
        // 刷新数据
        handler.fragment.currentPage = 1;
        handler.fragment.loadShops();
        handler.fragment.refreshLayout.refreshComplete();
    }
}
