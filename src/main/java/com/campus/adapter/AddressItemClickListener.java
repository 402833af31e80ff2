/*
 * Forwards a tap on the left part of an address row to the adapter's listener as onItemClick with
 * the bound position, and skips the call when no listener exists.
 */
package com.campus.adapter;

import android.view.View;

class AddressItemClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    AddressItemClickListener(AddressAdapter adapter, int position) {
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
