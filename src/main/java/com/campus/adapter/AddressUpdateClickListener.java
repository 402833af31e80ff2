/*
 * Forwards a tap on an address row's update control to the adapter's listener with the bound
 * position, and skips the call while the listener is null.
 */
package com.campus.adapter;

import android.view.View;

class AddressUpdateClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    AddressUpdateClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onUpdate(position);
        }
    }
}
