/*
 * Reacts to a tap in the district list: highlights the row, records the chosen district and loads
 * that district's schools.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChangeSchoolDistrictClickListener implements AdapterView.OnItemClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolDistrictClickListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.districtAdapter.setSelectedPosition(position);
        // notifyDataSetInvalidated makes the list redraw so the new selected position shows.
        activity.districtAdapter.notifyDataSetInvalidated();
        // currentDistrict is read again when a school is tapped, to store the district id and
        // name.
        activity.currentDistrict = activity.districts.get(position);
        activity.loadSchools(activity.districts.get(position).area_id);
    }
}
