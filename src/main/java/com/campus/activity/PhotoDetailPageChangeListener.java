/*
 * Pager listener that keeps the photo detail activity's currentIndex equal to the selected page.
 * Scroll callbacks are ignored, so currentIndex changes only when ViewPager reports a newly
 * selected page.
 */
package com.campus.activity;

import android.support.v4.view.ViewPager;

class PhotoDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoDetailActivity activity;

    PhotoDetailPageChangeListener(PhotoDetailActivity activity) {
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
