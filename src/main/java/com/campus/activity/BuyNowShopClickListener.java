/*
 * Opens ShopDetailActivity for the shop of the loaded goods, passing its shop_id as the "shop_id"
 * extra; taps before the goods arrive are ignored.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class BuyNowShopClickListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowShopClickListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A tap before goods is loaded does nothing.
    if (activity.goods == null) {
      return;
    }
    Intent intent = new Intent(activity, ShopDetailActivity.class);
    intent.putExtra("shop_id", activity.goods.shop_id);
    activity.startActivity(intent);
  }
}
