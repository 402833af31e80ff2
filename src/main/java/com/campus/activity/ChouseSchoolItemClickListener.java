/*
 * When a school is tapped, saves its area_id and name to preferences, shows the name in schoolText
 * and closes the school popup.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

import com.campus.CampusApplication;

/**
 * 选择学校
 */

class ChouseSchoolItemClickListener implements AdapterView.OnItemClickListener {

    final ChouseSchoolActivity activity;

    ChouseSchoolItemClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long id) {
        CampusApplication.preferencesEditor.putString("mschool_id",
                activity.schools.get(position).area_id);
        CampusApplication.preferencesEditor.putString("mschool_name",
                activity.schools.get(position).name);
        // commit saves synchronously, so the stored school is already in place when the confirm
        // view is pressed.
        CampusApplication.preferencesEditor.commit();
        // Filling schoolText is what lets the confirm listener accept the choice, because it
        // rejects an empty schoolText.
        activity.schoolText.setText(activity.schools.get(position).name);
        activity.schoolPopup.dismiss();
    }

}
