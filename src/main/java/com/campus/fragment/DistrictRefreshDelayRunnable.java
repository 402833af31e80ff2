/*
 * Delayed pull-to-refresh work for the district page: it ends the refresh indicator first, then
 * calls loadShops on the fragment.
 */
package com.campus.fragment;

class DistrictRefreshDelayRunnable implements Runnable {

    final DistrictRefreshListener refreshListener;

    DistrictRefreshDelayRunnable(DistrictRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.districtFragment.refreshLayout.refreshComplete();
        refreshListener.districtFragment.loadShops();
    }
}
