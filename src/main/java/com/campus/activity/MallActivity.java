/*
 * Mall screen: two title tabs above a ViewPager that holds a commodity fragment at index 0 and a
 * store fragment at index 1. Tab clicks, search clicks, back clicks and page changes go to
 * separate listener classes that receive this activity. Those listeners can call selectTab, read
 * currentIndex and use contentPager.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.HomeFragmentAdapter;
import com.campus.fragment.MallCommodityFragment;
import com.campus.fragment.MallStoreFragment;

import java.util.ArrayList;

public class MallActivity extends BaseActivity {
	
	TextView commodityTab;
	/**
	 * Bound to the tvCommodity view id while commodityTab is bound to tvMall. It is selected by
	 * default.
	 */
	TextView mallTab;
	// 关键词
	private EditText searchEdit;
	// 返回键
	private TextView backButton;
	// 内容适配
	private HomeFragmentAdapter pagerAdapter;
	// fragment ArrayList
	private ArrayList<Fragment> fragments;
	ViewPager contentPager;
	// 标记
	int currentIndex = 0;
	// 测量的高度
	public static int titleHeight;
	/**
	 * It is public and static, so other classes can read it without an instance of this activity.
	 */
	private LinearLayout titlePart;

	/**
	 * 加载界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mall);

		initViews();

		initPager();

		setListeners();

	}

	/**
	 * 加载 视图
	 */
	private void initViews() {

		backButton = (TextView) findViewById(R.id.tvBack_activity_mall);

		searchEdit = (EditText) findViewById(R.id.etTitle_activity_mall);

		// 第二栏
		commodityTab = (TextView) findViewById(R.id.tvMall_activity_mall);

		// 第一栏
		mallTab = (TextView) findViewById(R.id.tvCommodity_activity_mall);

		titlePart = (LinearLayout) findViewById(R.id.llTitlePart_activity_mall);

		contentPager = (ViewPager) findViewById(R.id.vpContent_activity_mall);

	}

	/**
	 * 初始化 适配器
	 */
	private void initPager() {

		fragments = new ArrayList<Fragment>();

		Fragment commodityFragment = new MallCommodityFragment();

		Fragment storeFragment = new MallStoreFragment();

		fragments.add(commodityFragment);
		fragments.add(storeFragment);

		// 默认 选中第一栏
		selectTab(mallTab);
		// makeMeasureSpec packs size 0 with UNSPECIFIED mode into a single int, and that int is
		// stored in titleHeight.
		measureTitleHeight();
		
		pagerAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments);
		contentPager.setAdapter(pagerAdapter);

		// The fragments list must be filled before the adapter is built, because the adapter
		// receives the list when it is constructed.
		contentPager.setCurrentItem(currentIndex);
		
		pagerAdapter.notifyDataSetChanged();

	}

	/**
	 * 设置 监听器
	 */
	private void setListeners() {

		// 返回键
		backButton.setOnClickListener(new MallFinishClickListener(this));

		// 第一栏
		mallTab.setOnClickListener(new MallAllTabClickListener(this));

		// 第二栏
		commodityTab.setOnClickListener(new MallSecondTabClickListener(this));

		// 搜索框
		searchEdit.setOnClickListener(new MallSearchClickListener(this));

		// 内容适配器 监听
		contentPager.setOnPageChangeListener(new MallPageChangeListener(this));

	}

	/**
	 * 选中 标签
	 * 
	 * @param textView
	 */
	final void selectTab(TextView textView) {

		// Both tabs are reset to white 12sp text, then the chosen tab is set to gray 16sp, so only
		// one tab stands out.
		mallTab.setTextColor(getResources().getColor(R.color.white));
		commodityTab.setTextColor(getResources().getColor(R.color.white));

		mallTab.setTextSize(12.0f);
		commodityTab.setTextSize(12.0f);

		textView.setTextColor(getResources().getColor(R.color.text_gray));
		textView.setTextSize(16.0f);

	}

	/**
	 * 测量 高度
	 */
	private void measureTitleHeight() {
		
		titleHeight = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
	
		Log.i("adsfasdfadsfasdf", "mTitleHeight:" + titleHeight);
	}

}
