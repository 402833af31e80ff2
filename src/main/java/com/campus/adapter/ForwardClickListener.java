/*
 * Forwards a tap on the city list's header to the CityListAdapter's header listener, and skips it
 * when none is set.
 */
package com.campus.adapter;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final CityListAdapter owner;

    ForwardClickListener(CityListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.headerListener != null) {
            owner.headerListener.onHeaderClick();
        }
    }
}
