/*
 * Opens MineAddressActivity for a result with request code 6407, so the chosen address returns
 * through the activity's onActivityResult.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BuyNowAddressClickListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowAddressClickListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, MineAddressActivity.class);
    activity.startActivityForResult(intent, 6407);
  }
}
