/*
 * When a province is picked from its popup, shows its name, stores its area_id as provinceId and
 * closes the popup.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChouseProvinceItemClickListener implements AdapterView.OnItemClickListener {

    final ChouseSchoolActivity activity;

    ChouseProvinceItemClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long id) {
        activity.provinceText.setText(activity.provinces.get(position).name);
        // provinceId controls the city picker, which refuses to open while it is empty.
        activity.provinceId = activity.provinces.get(position).area_id;
        activity.provinceText.setText(activity.provinces.get(position).name);
        activity.provincePopup.dismiss();
    }

}
