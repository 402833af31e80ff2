/*
 * Pull-to-refresh handler for the attention list. A refresh restarts paging at page 1, re-attaches
 * the footer and reloads. Pull-down is allowed only when the default content check says the list
 * can be pulled.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class AttentionRefreshHandler implements PtrHandler {

    final AttentionActivity activity;

    AttentionRefreshHandler(final AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.page = 1;
        // Removing the footer before adding it keeps the list from holding the same footer twice
        // after repeated refreshes.
        if(activity.footerView != null) {
            activity.listView.removeFooterView(activity.footerView);
        }
        activity.listView.addFooterView(activity.footerView);
        activity.loadAttentionList();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
