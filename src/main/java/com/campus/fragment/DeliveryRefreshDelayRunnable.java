/*
 * Delayed pull-to-refresh work for the delivery list: it resets page to 1, requests the orders,
 * then ends the refresh indicator without waiting for the response.
 */
package com.campus.fragment;

class DeliveryRefreshDelayRunnable implements Runnable {

    final DeliveryRefreshListener refreshListener;

    DeliveryRefreshDelayRunnable(DeliveryRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.deliveryFragment.page = 1;

        refreshListener.deliveryFragment.loadOrders();
        refreshListener.deliveryFragment.refreshLayout.refreshComplete();
    }
}
