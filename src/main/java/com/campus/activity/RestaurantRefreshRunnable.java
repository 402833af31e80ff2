/*
 * Runs the delayed refresh by setting page back to 1 and requesting the shop info and products
 * again. It then stops the indicator at once, without waiting for the replies.
 */
package com.campus.activity;

/**
 * Anonymous runnable for Delay Refreshing.
 */
class RestaurantRefreshRunnable implements Runnable {

    final RestaurantRefreshHandler listener;

    RestaurantRefreshRunnable(RestaurantRefreshHandler listener) {
        this.listener = listener;
    }

    public void run() {
        // Page 1 makes the product success listener replace the list rather than append to it.
        listener.activity.page = 1;
        listener.activity.loadShopInfo();
        listener.activity.loadProducts();
        listener.activity.refreshLayout.refreshComplete();
    }

}
