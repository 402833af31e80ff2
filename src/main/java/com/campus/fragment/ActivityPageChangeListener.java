/*
 * Tells the fragment which banner is showing each time the pager selects a page; scroll events are
 * ignored.
 */
package com.campus.fragment;

import android.support.v4.view.ViewPager;

class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityFragment fragment;

    ActivityPageChangeListener(final ActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(
            final int position,
            final float positionOffset,
            final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        int i;
        // Skipping an empty banner list also keeps the modulo below from dividing by zero.
        if (this.fragment.bannerList.size() > 0) {
            // Position 0 maps to 0; any other position has one subtracted and is then wrapped. For
            // example, with 3 banners, position 4 gives 3 % 3 = 0.
            if (position - 1 < 0) {
                i = 0;
            } else {
                i = position - 1;
            }
            this.fragment.onBannerSelected(i
                    % this.fragment.bannerList.size());
        }
    }

}
