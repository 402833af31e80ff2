/*
 * Reloads the product grid from page 1, then ends the pull-to-refresh animation.
 */
package com.campus.activity;

class ShopProductionRefreshTask implements Runnable {
    final ShopProductionRefreshHandler handler;

    ShopProductionRefreshTask(ShopProductionRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.page = 1;
        this.handler.activity.loadProducts();
        // refreshComplete runs right after the load is started, not when its reply arrives.
        this.handler.activity.refreshLayout.refreshComplete();
    }
}
