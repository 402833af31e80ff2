/*
 * When the apply view is clicked, closes the school popup of ChangeSchoolActivity and starts
 * ApplyActivity.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ChangeSchoolApplyClickListener implements View.OnClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolApplyClickListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed first so that it is no longer showing when the user comes back to
        // this screen.
        activity.schoolPopup.dismiss();
        Intent intent = new Intent(activity, ApplyActivity.class);
        activity.startActivity(intent);
    }
}
