/*
 * Closes the buy-now screen by finishing its activity when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class BuyNowCloseClickListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowCloseClickListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
