/*
 * Keeps HomeFragment's tab highlight in step with swipes on the content pager: page 0 highlights
 * activityTab, page 1 highlights topicTab, and other pages change nothing.
 */
package com.campus.fragment;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment homeFragment;
	
	HomePageChangeListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int paramInt) {

	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected(int paramInt) {
		switch (paramInt) {
		case 0:
			this.homeFragment.highlightTab(this.homeFragment.activityTab);
			break;
		case 1:
			this.homeFragment.highlightTab(this.homeFragment.topicTab);
			break;
		default:
			break;
		}
	}

}
