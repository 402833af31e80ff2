/*
 * Forwards a register-button click to the adapter's OnCourseClickListener with the row position
 * captured at bind time. The listener is read at click time, so one set later still receives the
 * call.
 */
package com.campus.adapter;

import android.view.View;

class CourseClickHandler implements View.OnClickListener {
    private final int position;
    final CourseListAdapter adapter;

    CourseClickHandler(CourseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
