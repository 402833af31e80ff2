/*
 * Passes a click straight to BookCoachActivity.checkAndBook. This listener keeps no state and adds
 * no checks of its own.
 */
package com.campus.activity;

import android.view.View;

class BookCoachRefreshClickListener implements View.OnClickListener {

    final BookCoachActivity activity;

    BookCoachRefreshClickListener(BookCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkAndBook();
    }
}
