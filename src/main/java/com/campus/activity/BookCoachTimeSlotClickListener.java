/*
 * Selects a date cell in BookCoachActivity. Every child of dateContainer is reset to a white
 * background, the tapped cell gets the selected border, its tag becomes selectedDate and the
 * coach's courses are reloaded.
 */
package com.campus.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.campus.R;

class BookCoachTimeSlotClickListener implements View.OnClickListener {

    final BookCoachActivity activity;
    private final LinearLayout layout;

    BookCoachTimeSlotClickListener(BookCoachActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        for (int index = 0; index < activity.dateContainer.getChildCount(); index++) {
            // Every child of dateContainer must be a LinearLayout, or this cast throws.
            LinearLayout linearLayout = (LinearLayout) activity.dateContainer.getChildAt(index);
            linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        // The reset loop runs first, so exactly one cell shows the border afterwards, including
        // when the same cell is tapped twice.
        layout.setBackgroundResource(R.drawable.border_button_date);
        // The cell's tag must be a String, which is then used as the selected date.
        activity.selectedDate = (String) layout.getTag();
        activity.loadCoachCourses();
    }
}
