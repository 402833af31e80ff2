/*
 * Opens SearchCommodityActivity; on the first tab the extras carry isCommodity true, while on the
 * second tab the bundle is empty, so the key is absent rather than false.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CampusMallSearchClickListener implements View.OnClickListener{

  final CampusMallActivity activity;
  CampusMallSearchClickListener(CampusMallActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, SearchCommodityActivity.class);
    Bundle bundle = new Bundle();
    if(activity.currentIndex == 0){
      bundle.putBoolean("isCommodity", true);
    }
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
