/*
 * Resets the gift list to page 1, reloads it and ends the refresh animation. Completion is
 * signalled as soon as loadGifts returns.
 */
package com.campus.activity;

class MineGiftRefreshRunnable implements Runnable {

    final MineGiftRefreshListener owner;

    MineGiftRefreshRunnable(MineGiftRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.currentPage = 1;
        owner.activity.loadGifts();
        owner.activity.refreshLayout.refreshComplete();
    }
}
