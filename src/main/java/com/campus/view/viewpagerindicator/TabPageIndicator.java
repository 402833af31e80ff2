/*
 * Builds one TextView per adapter page in a horizontal row and keeps it in step with a ViewPager
 * both ways. A tab click sets the pager's item from the tab's index tag, and the pager's
 * onPageSelected recolors the tabs and centers the chosen one. setViewPager must run before any
 * tab exists. It builds the row from the adapter present at that moment, so later adapter changes
 * do not show until it is called again.
 */
package com.campus.view.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page title of a ViewPager's adapter, sharing the width when they fit: tapping a tab shows its page, and the
 * tab of the shown page is marked and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	private static final int TAB_COLOR = 0xFF666666;
	private static final int SELECTED_TAB_COLOR = 0xFFB04600;

	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// With fillViewport on and weight 1 on each tab, the tabs split any spare width when they
		// fit; otherwise the row scrolls.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** Builds the tabs from the pager's current adapter; call again after setting a new adapter. */
	public void setViewPager(ViewPager pager) {
		// Detaches from an earlier pager so that only the current one drives the selection.
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		pager.addOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setTag(i);
			tab.setOnClickListener(this);
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		selectTab(pager.getCurrentItem());
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem((Integer) v.getTag());
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? SELECTED_TAB_COLOR : TAB_COLOR);
		}
		// A position outside the row only clears the marking, as happens with an empty adapter.
		if (position >= 0 && position < tabLayout.getChildCount()) {
			final View tab = tabLayout.getChildAt(position);
			// This is posted because a tab's left edge and width are known only after layout. For
			// example, with a view width of 400 and a tab at 500 with width 100, it scrolls to
			// 350; the scroll view keeps the target within its range.
			post(new Runnable() {
				@Override
				public void run() {
					smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
				}
			});
		}
	}
}
