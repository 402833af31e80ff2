/*
 * Handles a tap on a hot city in the list header: the entry at that position in cityGroups becomes
 * currentCity, and the school popup opens anchored on the search box.
 */
package com.campus.activity;

import com.campus.adapter.CityListAdapter;

class ChangeSchoolProvinceSelectListener implements CityListAdapter.OnLetterClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolProvinceSelectListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterClick(int position) {
        activity.currentCity = activity.cityGroups.get(position);
        activity.showSchoolPopup(activity.searchEdit);
    }
}
