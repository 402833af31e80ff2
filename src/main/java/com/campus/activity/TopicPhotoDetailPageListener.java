/*
 * Keeps TopicPhotoDetailActivity.startIndex equal to the page the ViewPager has selected; the
 * scroll and scroll-state callbacks do nothing.
 */
package com.campus.activity;

import android.support.v4.view.ViewPager;

class TopicPhotoDetailPageListener implements ViewPager.OnPageChangeListener {

    final TopicPhotoDetailActivity activity;

    TopicPhotoDetailPageListener(final TopicPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int postion) {
        // startIndex is overwritten on every page change, so it always follows the selected page.
        activity.startIndex = postion;
    }
}
