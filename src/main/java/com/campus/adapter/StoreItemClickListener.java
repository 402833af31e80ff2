/*
 * Forwards a tap on a saved shop's row to the adapter's listener as an item click, with the
 * position captured when the row was bound.
 */
package com.campus.adapter;

import android.view.View;

class StoreItemClickListener implements View.OnClickListener {
    final CollectionStoreAdapter owner;
    private final int position;

    StoreItemClickListener(CollectionStoreAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position);
        }
    }
}
