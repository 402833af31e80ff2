/*
 * Keeps the mall activity's current index and highlighted tab in step with the pager, acting only
 * when a page becomes selected and ignoring scroll callbacks.
 */
package com.campus.activity;

import android.support.v4.view.ViewPager;

class MallPageChangeListener implements ViewPager.OnPageChangeListener {
    final MallActivity activity;

    MallPageChangeListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Only pages 0 and 1 are mapped; any other index leaves currentIndex and the selected tab
        // unchanged.
        switch (arg0) {
            case 0:
                activity.currentIndex = 0;
                activity.selectTab(activity.mallTab);
                break;
            case 1:
                activity.currentIndex = 1;
                activity.selectTab(activity.commodityTab);
                break;
        }
    }
}
