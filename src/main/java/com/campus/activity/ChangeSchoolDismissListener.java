/*
 * When a popup is dismissed, this callback also dismisses the activity's schoolPopup.
 */
package com.campus.activity;

import android.widget.PopupWindow;

class ChangeSchoolDismissListener implements PopupWindow.OnDismissListener{

  final ChangeSchoolActivity activity;
  ChangeSchoolDismissListener(ChangeSchoolActivity activity){
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.schoolPopup.dismiss();
  }
}
