/*
 * Forwards a tap on a saved goods row's delete icon to the adapter's listener, with the position
 * captured when the row was bound.
 */
package com.campus.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CollectionDeliAdapter owner;
    private final int position;

    DeleteClickListener(CollectionDeliAdapter owner, int position) {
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
