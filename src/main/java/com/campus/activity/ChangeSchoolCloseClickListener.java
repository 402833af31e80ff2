/*
 * Closes the change-school screen by finishing its activity when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class ChangeSchoolCloseClickListener implements View.OnClickListener{

  final ChangeSchoolActivity activity;
  ChangeSchoolCloseClickListener(ChangeSchoolActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
