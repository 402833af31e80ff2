/*
 * Handles a tap on a city search result: that result becomes currentCity and the school popup
 * opens anchored on the result list.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChangeSchoolHotCityClickListener implements AdapterView.OnItemClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolHotCityClickListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes searchResults directly, so the result list must show searchResults in
        // the same order.
        activity.currentCity = activity.searchResults.get(position);
        activity.showSchoolPopup(activity.searchResultList);
    }
}
