/*
 * Opens the province popup anchored on the clicked view. This is the first pick in the province,
 * city, district and school chain, and it has no precondition.
 */
package com.campus.activity;

import android.view.View;

/**
 * 加载省份
 */

class ChouseSchoolViewClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseSchoolViewClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProvincePopup(v);
    }

}
