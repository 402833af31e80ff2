/*
 * Advances the banner pager one page per run and posts itself again on the fragment's handler, so
 * it repeats every 3000 ms until it is removed from that handler.
 */
package com.campus.fragment;

/**
 * Moves the banner one page on and posts itself again after 3000 ms.
 */
class ChoicenessAutoScrollTask implements Runnable {
	final ChoicenessFragment fragment;

	ChoicenessAutoScrollTask(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1);
		fragment.handler.postDelayed(this, 3000);
	}
}
