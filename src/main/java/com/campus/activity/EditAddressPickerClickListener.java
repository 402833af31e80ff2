/*
 * Opens the campus popup on click by passing the clicked view to showCampusPopup; no earlier
 * choice is required.
 */
package com.campus.activity;

import android.view.View;

class EditAddressPickerClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressPickerClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showCampusPopup(arg0);
    }
}
