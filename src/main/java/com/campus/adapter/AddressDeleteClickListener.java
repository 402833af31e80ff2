/*
 * Forwards a tap on an address row's delete control to the adapter's listener with the bound
 * position, and skips the call while the listener is null.
 */
package com.campus.adapter;

import android.view.View;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    AddressDeleteClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
