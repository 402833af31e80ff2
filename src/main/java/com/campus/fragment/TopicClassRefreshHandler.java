/*
 * Restarts the topic list on a pull: page goes back to 1, the footer is reattached and loadTopics
 * runs. Whether a pull may start uses the default content check.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class TopicClassRefreshHandler implements PtrHandler {

    final TopicClassFragment fragment;

    TopicClassRefreshHandler(final TopicClassFragment f) {
        fragment = f;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        this.fragment.page = 1;
        // Removing first keeps a single footer attached, even when the footer was still in the
        // list.
        if (this.fragment.footer != null) {
            this.fragment.listView.removeFooterView(this.fragment.footer);
        }
        this.fragment.listView.addFooterView(this.fragment.footer);
        this.fragment.loadTopics();
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
            final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
