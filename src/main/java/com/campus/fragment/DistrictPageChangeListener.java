/*
 * Keeps the district banner indicator in step with the ViewPager, turning each selected page into
 * an index into otherGoods.
 */
package com.campus.fragment;

import android.support.v4.view.ViewPager;

class DistrictPageChangeListener implements ViewPager.OnPageChangeListener {

	final DistrictFragment districtFragment;
	
	DistrictPageChangeListener(DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}
	
	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected(int paramInt) {
		if (this.districtFragment.otherGoods.size() > 0) {
			// Pages 0 and 1 both map to 0, and later pages shift down by one before wrapping. With
			// 3 goods, page 4 gives (4-1)%3 = 0. An empty otherGoods skips the update, which also
			// avoids a modulo by zero.
			int index = paramInt-1;
			if(index <0 ){
				index = 0;
			}
			districtFragment.updateIndicator(index % this.districtFragment.otherGoods.size());
		}
		
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
		
		
	}

}
