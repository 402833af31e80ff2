/*
 * Closes the change-address screen by finishing its activity when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class ChangeAddressCloseClickListener implements View.OnClickListener{

  final ChangeAddressActivity activity;
  ChangeAddressCloseClickListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
