/*
 * Keeps the tab strip in step with swipes on the mall pager: page 0 selects commodityTab and page
 * 1 selects mallTab, with currentIndex updated to match for the search listener. Scroll callbacks
 * do nothing and other positions are ignored.
 */
package com.campus.activity;

import android.support.v4.view.ViewPager;

class CampusMallPageChangeListener implements ViewPager.OnPageChangeListener{

  final CampusMallActivity activity;
  CampusMallPageChangeListener(CampusMallActivity activity){
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    switch (position) {
    case 0:
      activity.currentIndex = 0;
      activity.selectTab(activity.commodityTab);
      break;
    case 1:
      activity.currentIndex = 1;
      activity.selectTab(activity.mallTab);
      break;

    default:
      break;
    }
  }
}
