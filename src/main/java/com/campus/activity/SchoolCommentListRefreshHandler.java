/*
 * Drives pull-to-refresh on the school comment list. A pull is allowed only when the content can
 * be pulled down, and a refresh reloads after 2000 ms through SchoolCommentListRefreshRunnable.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class SchoolCommentListRefreshHandler implements PtrHandler {

    final SchoolCommentListActivity activity;

    SchoolCommentListRefreshHandler(SchoolCommentListActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshLayout.postDelayed(new SchoolCommentListRefreshRunnable(this), 2000);
    }
}
