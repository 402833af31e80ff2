/*
 * Starts MineAddressActivity for a result under the same request code 6407 as the other address
 * listener, so both taps share one result path.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BuyNowAddressPickClickListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowAddressPickClickListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, MineAddressActivity.class);
    activity.startActivityForResult(intent, 6407);
  }
}
