/*
 * Closes the campus renting screen by finishing its activity when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class CampusRentingCloseClickListener implements View.OnClickListener{

  final CampusRentingActivity activity;
  CampusRentingCloseClickListener(CampusRentingActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
