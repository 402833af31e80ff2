/*
 * Hosts the campus mall screen: a ViewPager with a commodity page first and a shop page second,
 * fed by HomeFragmentAdapter. Two text tabs sit above the pager and are styled by selectTab. The
 * back button, both tabs, the search box and page changes each get their own listener object that
 * holds this activity. The commodity tab is highlighted at start so it matches the pager's first
 * page.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.HomeFragmentAdapter;
import com.campus.fragment.CommodityFragment;
import com.campus.fragment.MallFragment;

import java.util.ArrayList;

/**
 * 校园商城：商品(CommodityFragment)与店铺(MallFragment)两页
 */
public class CampusMallActivity extends BaseActivity {

	TextView commodityTab;
	TextView mallTab;
	ViewPager viewPager;
	int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);

		TextView backButton = (TextView) findViewById(R.id.tvBack_activity_mall);
		EditText searchEdit = (EditText) findViewById(R.id.etTitle_activity_mall);
		commodityTab = (TextView) findViewById(R.id.tvCommodity_activity_mall);
		mallTab = (TextView) findViewById(R.id.tvMall_activity_mall);
		viewPager = (ViewPager) findViewById(R.id.vpContent_activity_mall);

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new CommodityFragment());
		fragments.add(new MallFragment());
		// The order of the fragments fixes the page indexes: 0 is commodities and 1 is shops.
		viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), fragments));
		selectTab(commodityTab);

		backButton.setOnClickListener(new CampusMallCloseClickListener(this));
		commodityTab.setOnClickListener(new CampusMallFirstTabClickListener(this));
		mallTab.setOnClickListener(new CampusMallSecondTabClickListener(this));
		searchEdit.setOnClickListener(new CampusMallSearchClickListener(this));
		viewPager.setOnPageChangeListener(new CampusMallPageChangeListener(this));
	}

	/**
	 * Resets both tabs to white 12sp, then marks the given one gray 16sp, so exactly one tab looks
	 * selected; it is package-visible so the listener classes can call it.
	 */
	final void selectTab(TextView textView) {
		commodityTab.setTextColor(getResources().getColor(R.color.white));
		mallTab.setTextColor(getResources().getColor(R.color.white));
		commodityTab.setTextSize(12.0f);
		mallTab.setTextSize(12.0f);
		textView.setTextColor(getResources().getColor(R.color.text_gray));
		textView.setTextSize(16.0f);
	}
}
