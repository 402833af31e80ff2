/*
 * Finishes BookCoachActivity when the attached view is clicked, leaving the booking screen without
 * booking anything.
 */
package com.campus.activity;

import android.view.View;

class BookCoachBackClickListener implements View.OnClickListener {

    final BookCoachActivity activity;

    BookCoachBackClickListener(BookCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
