/*
 * Forwards a tap on an address row's default checkbox to the adapter's listener, using the
 * position captured at bind time, and does nothing while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class AddressDefaultClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    AddressDefaultClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDefaultChecked(position);
        }
    }
}
