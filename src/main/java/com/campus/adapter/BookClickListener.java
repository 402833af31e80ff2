/*
 * Forwards a tap on a coach row's book button to the adapter's listener, with the row position
 * fixed when the row was bound.
 */
package com.campus.adapter;

import android.view.View;

class BookClickListener implements View.OnClickListener {
    final CoachAdapter owner;
    private final int position;

    BookClickListener(CoachAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onBookClick(position);
        }
    }
}
