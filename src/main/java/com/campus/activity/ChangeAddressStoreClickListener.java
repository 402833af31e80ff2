/*
 * Opens MineStoreActivity with a plain intent carrying no extras; this screen is not finished, so
 * it stays on the back stack.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ChangeAddressStoreClickListener implements View.OnClickListener{

  final ChangeAddressActivity activity;
  ChangeAddressStoreClickListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, MineStoreActivity.class);
    activity.startActivity(intent);
  }
}
