/*
 * Handles a tap on the city list header. It rebuilds currentCity from the city id and name saved
 * in preferences, then reopens the school popup anchored on the search box.
 */
package com.campus.activity;

import com.campus.CampusApplication;
import com.campus.adapter.CityListAdapter;
import com.campus.model.ProvinceInfo;

class ChangeSchoolCityRestoreListener implements CityListAdapter.OnHeaderClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolCityRestoreListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderClick() {
        // Runs only when currentCity exists and has a non-empty name and area_id. Otherwise the
        // tap does nothing.
        if (activity.currentCity != null && !activity.currentCity.name.equals("")
                && !activity.currentCity.area_id.equals("")) {
            // A new ProvinceInfo replaces the old one and only its id and name are set here, from
            // mcity_id and mcity_name. Both default to empty strings when they were never saved.
            activity.currentCity = new ProvinceInfo();
            activity.currentCity.id = CampusApplication.preferences
                    .getString("mcity_id", "");
            activity.currentCity.name = CampusApplication.preferences
                    .getString("mcity_name", "");
            activity.showSchoolPopup(activity.searchEdit);
        }
    }
}
