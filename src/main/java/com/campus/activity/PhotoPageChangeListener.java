/*
 * Pager listener that copies each newly selected page position into the photo activity's
 * currentIndex, so swiping to the third photo sets it to 2; scroll callbacks do nothing.
 */
package com.campus.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    @Override
    public void onPageScrolled(int pos, float offset, int offsetPixel) {

    }

    @Override
    public void onPageSelected(int pos) {
        activity.currentIndex = pos;

    }
}
