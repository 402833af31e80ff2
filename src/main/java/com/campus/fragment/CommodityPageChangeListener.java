/*
 * Keeps the commodity carousel's indicator in step with the selected page; scroll events are
 * ignored.
 */
package com.campus.fragment;

import android.support.v4.view.ViewPager;

class CommodityPageChangeListener implements ViewPager.OnPageChangeListener {

	final CommodityFragment fragment;

	CommodityPageChangeListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		if (fragment.commodityList.size() > 0) {
			// Pages are shifted down by one, floored at 0, then wrapped by list size. With 3
			// items, page 0 or 1 gives dot 0 and page 4 gives 3 % 3 = 0.
			position = position - 1 < 0 ? 0 : position - 1;
			fragment.selectIndicator(position % fragment.commodityList.size());
		}
	}
}
