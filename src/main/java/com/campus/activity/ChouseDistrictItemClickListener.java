/*
 * When a district is picked from its popup, shows its name, stores its area_id as districtId and
 * closes the popup.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择地区
 */

class ChouseDistrictItemClickListener implements AdapterView.OnItemClickListener {

    final ChouseSchoolActivity activity;

    ChouseDistrictItemClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long id) {
        activity.districtText.setText(activity.districts.get(position).name);
        // districtId is the value the school picker checks. Until a district is chosen it stays
        // empty and the school popup does not open.
        activity.districtId = activity.districts.get(position).area_id;
        activity.districtText.setText(activity.districts.get(position).name);
        activity.districtPopup.dismiss();
    }

}
