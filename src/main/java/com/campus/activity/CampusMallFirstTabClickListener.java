/*
 * Selects the first tab: sets currentIndex to 0, highlights the tapped view and moves the pager to
 * page 0.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class CampusMallFirstTabClickListener implements View.OnClickListener{

  final CampusMallActivity activity;
  CampusMallFirstTabClickListener(CampusMallActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.currentIndex = 0;
    // The tapped view must be a TextView or the cast throws.
    activity.selectTab((TextView)view);
    activity.viewPager.setCurrentItem(activity.currentIndex);
  }
}
