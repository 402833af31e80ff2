/*
 * Selects the second tab: sets currentIndex to 1, highlights the tapped view and moves the pager
 * to page 1.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class CampusMallSecondTabClickListener implements View.OnClickListener{

  final CampusMallActivity activity;
  CampusMallSecondTabClickListener(CampusMallActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.currentIndex = 1;
    // The tapped view must be a TextView for this cast.
    activity.selectTab((TextView)view);
    activity.viewPager.setCurrentItem(activity.currentIndex);
  }
}
