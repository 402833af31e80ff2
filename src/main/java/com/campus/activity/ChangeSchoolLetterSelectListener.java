/*
 * Scrolls the city list to the section for the entry picked in the side letter index.
 */
package com.campus.activity;

import com.campus.view.LetterListView;

class ChangeSchoolLetterSelectListener implements LetterListView.OnLetterSelectedListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolLetterSelectListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String s) {
        // The two label entries map to fixed rows ahead of the lettered sections: the first to row
        // 0, the second to row 1.
        if (s.equals("当前")) {
            activity.cityListView.setSelection(0);
        }
        if (s.equals("热门")) {
            activity.cityListView.setSelection(1);
        }
        // Adapter letter positions are shifted by 2 to skip those two leading rows. For example, a
        // letter at adapter position 5 scrolls to row 7. A result of -1 means no section matches,
        // and the list does not move.
        int position = activity.cityAdapter.getPositionOfLetter(s.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position + 2);
        }
    }
}
