/*
 * Closes the rent fragment's refresh indicator after the delay; this task reloads no data.
 */
package com.campus.fragment;

/**
 * 结束刷新
 */
class RentFragmentRefreshTask implements Runnable {
    final RentFragmentRefreshListener listener;
    RentFragmentRefreshTask(RentFragmentRefreshListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.fragment.ptrFrame.refreshComplete();
    }
}
