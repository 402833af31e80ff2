/*
 * Forwards a tap on a saved shop's delete icon to the adapter's listener, with the position
 * captured when the row was bound.
 */
package com.campus.adapter;

import android.view.View;

class StoreDeleteClickListener implements View.OnClickListener {
    final CollectionStoreAdapter owner;
    private final int position;

    StoreDeleteClickListener(CollectionStoreAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDeleteClick(position);
        }
    }
}
