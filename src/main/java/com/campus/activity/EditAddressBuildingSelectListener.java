/*
 * Stores a building picked from the popup: its name goes on the building view, its area_id into
 * buildingId, and the popup is dismissed.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class EditAddressBuildingSelectListener implements AdapterView.OnItemClickListener {
    final EditAddressActivity activity;

    EditAddressBuildingSelectListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.buildingView.setText(activity.buildings.get(position).name);
        activity.buildingId = activity.buildings.get(position).area_id;
        // Dismissing also fires the popup's dismiss listener, if one is set, such as the one
        // restoring window alpha.
        activity.buildingPopup.dismiss();
    }
}
