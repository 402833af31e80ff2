/*
 * Selects HomeFragment's first tab: it sets currentPage to 0, highlights the clicked view (which
 * must be a TextView for the cast) and moves contentPager to that page.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.TextView;

class HomeFirstTabClickListener implements View.OnClickListener {

	final HomeFragment homeFragment;
	
	HomeFirstTabClickListener(final HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		homeFragment.currentPage = 0;
		homeFragment.highlightTab((TextView)paramView);
		homeFragment.contentPager.setCurrentItem(homeFragment.currentPage);
	}

}
