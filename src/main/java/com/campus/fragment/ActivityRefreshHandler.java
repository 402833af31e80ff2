/*
 * Handles a pull to refresh on the activity list: it goes back to page 1, puts the footer back and
 * reloads banners, classes and activities. Whether a pull may start is left to the default content
 * check.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class ActivityRefreshHandler implements PtrHandler {

    final ActivityFragment fragment;

    ActivityRefreshHandler(final ActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        this.fragment.page = 1;
        // Removing before adding keeps a single footer instance attached, even when an earlier
        // pass already added it.
        if (this.fragment.footerLayout != null) {
            this.fragment.listView.removeFooterView(this.fragment.footerLayout);
        }
        this.fragment.listView.addFooterView(this.fragment.footerLayout);
        this.fragment.loadBanners();
        this.fragment.loadClasses();
        this.fragment.loadActivities();
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
            final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
