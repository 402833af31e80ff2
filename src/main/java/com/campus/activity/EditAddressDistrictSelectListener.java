/*
 * Stores a campus picked from the popup: its name goes on the campus view, its area_id into
 * districtId, and the building label goes back to its placeholder.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class EditAddressDistrictSelectListener implements AdapterView.OnItemClickListener {
    final EditAddressActivity activity;

    EditAddressDistrictSelectListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.campusView.setText(activity.districts.get(position).name);
        // Only the label is reset here; buildingId itself is not cleared.
        activity.buildingView.setText("建筑");
        // A non-empty districtId is what lets the building picker open.
        activity.districtId = activity.districts.get(position).area_id;
        activity.campusPopup.dismiss();
    }
}
