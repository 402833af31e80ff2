/*
 * Handles a tap on the main city list by taking the city for that row and opening the school popup
 * anchored on the tapped view.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChangeSchoolProvinceClickListener implements AdapterView.OnItemClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolProvinceClickListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows 0 and 1 are the leading header rows, so they are ignored. Row 2 maps to
        // sortedCities index 0; row 5, for example, picks index 3.
        if (position > 1) {
            activity.currentCity = activity.sortedCities
                    .get(position - 2);
            activity.showSchoolPopup(view);

        }
    }
}
