/*
 * Forwards a tap on a saved goods row to the adapter's listener as an item click, with the
 * position captured at bind time.
 */
package com.campus.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final CollectionDeliAdapter owner;
    private final int position;

    ItemClickListener(CollectionDeliAdapter owner, int position) {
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
