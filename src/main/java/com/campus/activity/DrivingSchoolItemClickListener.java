/*
 * Opens the details screen for a tapped driving school row, passing that school's id and grades
 * from schoolList in a bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * DrivingSchoolActivity 驾校列表项点击监听器
 */
class DrivingSchoolItemClickListener implements AdapterView.OnItemClickListener {

    final DrivingSchoolActivity activity;

    DrivingSchoolItemClickListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DrivingSchoolDetailsActivity.class);
        Bundle perBundle = new Bundle();
        // position is used as a direct index into schoolList; a header view placed before the rows
        // would shift it by one.
        perBundle.putString("drivingschool_id", activity.schoolList.get(position).id);
        perBundle.putString("grades", activity.schoolList.get(position).grades);
        intent.putExtras(perBundle);
        activity.startActivity(intent);
    }

}
