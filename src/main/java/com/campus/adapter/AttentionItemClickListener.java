/*
 * Forwards a tap on a row to the AttentionAdapter's listener as onItemClick with the position
 * captured at bind time, and does nothing while that listener is null.
 */
package com.campus.adapter;

import android.view.View;

class AttentionItemClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    private final int position;

    AttentionItemClickListener(AttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
