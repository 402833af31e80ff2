/*
 * Forwards a tap on a time slot to the CoachDateAdapter's listener as onDateClick with the
 * position bound in getView, and skips the call while that listener is null.
 */
package com.campus.adapter;

import android.view.View;

class CoachDateClickListener implements View.OnClickListener {
    final CoachDateAdapter adapter;
    private final int position;

    CoachDateClickListener(CoachDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDateClick(position);
        }
    }
}
