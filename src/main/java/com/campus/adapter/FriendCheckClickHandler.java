/*
 * Forwards a check-mark tap to the adapter's OnFriendCheckListener with the row position captured
 * at bind time. The listener is read when the tap happens, so one set after binding still receives
 * it.
 */
package com.campus.adapter;

import android.view.View;

class FriendCheckClickHandler implements View.OnClickListener {
    private final int position;
    final FriendAgreeAdapter adapter;

    FriendCheckClickHandler(FriendAgreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
