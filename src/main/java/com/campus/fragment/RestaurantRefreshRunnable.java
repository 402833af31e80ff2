/*
 * Delayed step of a restaurant pull: page goes back to 1 before loadRestaurants is called, and the
 * pull animation is ended right after that call returns.
 */
package com.campus.fragment;

class RestaurantRefreshRunnable implements Runnable {

    final RestaurantRefreshHandler handler;

    RestaurantRefreshRunnable(final RestaurantRefreshHandler h) {
        handler = h;
    }

    @Override
    public void run() {
        this.handler.fragment.page = 1;
        this.handler.fragment.loadRestaurants();
        this.handler.fragment.ptrFrame.refreshComplete();
    }
}
