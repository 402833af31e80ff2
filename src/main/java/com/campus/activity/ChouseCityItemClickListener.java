/*
 * When a city is picked from the city popup, shows its name, stores its area_id as cityId and
 * closes the popup.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择城市
 */
class ChouseCityItemClickListener implements AdapterView.OnItemClickListener {

    final ChouseSchoolActivity activity;

    ChouseCityItemClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.cityText.setText(activity.cities.get(position).name);
        // cityId is the value the district picker checks before it opens. It stays empty until a
        // city is chosen.
        activity.cityId = activity.cities.get(position).area_id;
        activity.cityText.setText(activity.cities.get(position).name);
        activity.cityPopup.dismiss();
    }

}
