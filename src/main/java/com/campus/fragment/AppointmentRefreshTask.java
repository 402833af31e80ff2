/*
 * Runs the delayed refresh, setting the page counter to 1 before loadOrders so the reload starts
 * from the first page, then marks the refresh complete.
 */
package com.campus.fragment;

class AppointmentRefreshTask implements Runnable {
    final AppointmentRefreshHandler refreshHandler;

    AppointmentRefreshTask(AppointmentRefreshHandler appointmentRefreshHandler) {
        this.refreshHandler = appointmentRefreshHandler;
    }

    public void run() {
        refreshHandler.fragment.page = 1;
        refreshHandler.fragment.loadOrders();
        refreshHandler.fragment.refreshLayout.refreshComplete();
    }
}
