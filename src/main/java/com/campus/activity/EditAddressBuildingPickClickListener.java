/*
 * Opens the building picker only after a campus has been chosen; while districtId is empty, a
 * short toast asks the user to pick the campus first.
 */
package com.campus.activity;

import android.view.View;

import app.util.ToastUtil;

class EditAddressBuildingPickClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressBuildingPickClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // districtId must not be null here, because equals is called on it; the district select
        // listener sets it.
        if (activity.districtId.equals("")) {
            ToastUtil.showShort(activity, "请先选择所在校区");
        } else {
            activity.showBuildingPopup(arg0);
        }
    }
}
