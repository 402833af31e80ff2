/*
 * Forwards a tap to the listener field of the given BigDistrictAdapter as onDistrictClick with the
 * captured position, and skips the call when that field is null.
 */
package com.campus.adapter;

import android.view.View;

class DistrictItemClickListener implements View.OnClickListener {
    final BigDistrictAdapter adapter;
    private final int position;

    DistrictItemClickListener(BigDistrictAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDistrictClick(position);
        }
    }
}
