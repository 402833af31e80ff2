/*
 * When a school is tapped, saves the chosen city, district and school to shared preferences and
 * closes the school popup. If the screen was reached from the welcome flow it opens MainActivity,
 * and in every case it finishes ChangeSchoolActivity.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.campus.CampusApplication;

class ChangeSchoolSchoolClickListener implements AdapterView.OnItemClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolSchoolClickListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // currentCity and currentDistrict must already be set by the city and district listeners
        // before a school is tapped; both are read here without a check.
        CampusApplication.preferencesEditor.putString(
                "mcity_id", activity.currentCity.id);
        CampusApplication.preferencesEditor.putString(
                "mcity_name", activity.currentCity.name);
        CampusApplication.preferencesEditor.putString(
                "mdistrict_id", activity.currentDistrict.area_id);
        CampusApplication.preferencesEditor.putString(
                "mdistrict_name", activity.currentDistrict.name);
        CampusApplication.preferencesEditor.putString(
                "mschool_id", activity.schools.get(position).area_id);
        CampusApplication.preferencesEditor.putString(
                "mschool_name", activity.schools.get(position).name);
        // commit writes all six values synchronously in one batch, so they are saved before the
        // screen closes.
        CampusApplication.preferencesEditor.commit();
        activity.schoolPopup.dismiss();
        // fromWelcome alone decides whether MainActivity is started. Otherwise finishing returns
        // to the screen that opened this one.
        if (activity.fromWelcome) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }

}
