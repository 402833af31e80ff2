/*
 * Tapping the bound view closes the activity's school popup without finishing the activity.
 */
package com.campus.activity;

import android.view.View;

class ChangeSchoolPopupCloseClickListener implements View.OnClickListener{

  final ChangeSchoolActivity activity;
  ChangeSchoolPopupCloseClickListener(ChangeSchoolActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.schoolPopup.dismiss();
  }
}
