/*
 * Decrements the quantity in numView, never below 1, and recomputes the total as salePrice times
 * buyNum.
 */
package com.campus.activity;

import android.view.View;

import java.math.BigDecimal;

class BuyNowQuantityMinusListener implements View.OnClickListener{

  final BuyNowActivity activity;
  BuyNowQuantityMinusListener(BuyNowActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // An empty field is ignored; non-numeric text throws from parseInt.
    if(!activity.numView.getText().toString().trim().equals("")){
      activity.buyNum = Integer.parseInt(activity.numView.getText().toString().trim());
      if(activity.buyNum > 1){
        activity.buyNum--;
        activity.numView.setText(activity.buyNum +"");
        // Example: salePrice 12.5 and buyNum 3 give 37.5.
        activity.totalFee = BigDecimal.valueOf(activity.salePrice).multiply(BigDecimal.valueOf(activity.buyNum)).doubleValue();
        activity.totalPriceView.setText("￥"+activity.totalFee);
      }
    }
  }
}
