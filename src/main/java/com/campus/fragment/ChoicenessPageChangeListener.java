/*
 * Turns the looping banner pager's selected page into a dot index and passes it to
 * selectIndicator.
 */
package com.campus.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the banner dots in step with the page; the looping pager's page 1 is banner 0.
 */
class ChoicenessPageChangeListener implements ViewPager.OnPageChangeListener {
	final ChoicenessFragment fragment;

	ChoicenessPageChangeListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With no banners there are no dots, and the modulo below would divide by zero.
		if (fragment.bannerList.size() > 0) {
			// Page 1 is banner 0, and page 0 is clamped to 0. Example with 3 banners: page 4 gives
			// 3, and 3 % 3 selects dot 0.
			position = position - 1 < 0 ? 0 : position - 1;
			fragment.selectIndicator(position % fragment.bannerList.size());
		}
	}
}
