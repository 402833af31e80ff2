/*
 * Runs the delayed refresh by setting page back to 1 and reloading comments, then stops the
 * indicator at once without waiting for the reply.
 */
package com.campus.activity;

class SchoolCommentListRefreshRunnable implements Runnable {

    final SchoolCommentListRefreshHandler listener;

    SchoolCommentListRefreshRunnable(SchoolCommentListRefreshHandler listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.page = 1;
        listener.activity.loadComments();
        listener.activity.refreshLayout.refreshComplete();
    }

}
