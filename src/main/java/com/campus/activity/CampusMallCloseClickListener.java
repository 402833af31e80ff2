/*
 * Closes the campus mall screen by finishing its activity on tap.
 */
package com.campus.activity;

import android.view.View;

class CampusMallCloseClickListener implements View.OnClickListener{

  final CampusMallActivity activity;
  CampusMallCloseClickListener(CampusMallActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
