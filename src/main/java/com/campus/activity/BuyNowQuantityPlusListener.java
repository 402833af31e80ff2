/*
 * Increments the quantity read from numView with no upper bound and recomputes the total.
 */
package com.campus.activity;

import android.view.View;

import java.math.BigDecimal;

class BuyNowQuantityPlusListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowQuantityPlusListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if(!activity.numView.getText().toString().trim().equals("")){
      activity.buyNum = Integer.parseInt(activity.numView.getText().toString().trim());
      activity.buyNum++;
      activity.numView.setText(activity.buyNum +"");
      // BigDecimal keeps the product exact: salePrice 0.1 and buyNum 3 give 0.3, where double
      // multiplication gives 0.30000000000000004.
      activity.totalFee = BigDecimal.valueOf(activity.salePrice).multiply(BigDecimal.valueOf(activity.buyNum)).doubleValue();
      activity.totalPriceView.setText("￥"+activity.totalFee);
    }
  }
}
