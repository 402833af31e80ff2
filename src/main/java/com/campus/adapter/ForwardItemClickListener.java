/*
 * Passes the tapped item's position from a letter list to the CityListAdapter's letter listener,
 * and does nothing when that listener is null.
 */
package com.campus.adapter;

import android.view.View;
import android.widget.AdapterView;

class ForwardItemClickListener implements AdapterView.OnItemClickListener {
    final CityListAdapter owner;

    ForwardItemClickListener(CityListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.letterListener != null) {
            owner.letterListener.onLetterClick(position);
        }
    }
}
