/*
 * Shows the lesson booking time screen as tabs, one DateFragment per entry in dateLabels, switched
 * through a TabPageIndicator bound to a ViewPager. setupViews fills the labels, builds the
 * fragments and adapter, and selects currentTab. setListeners must run after it because it reads
 * the fragments list that setupViews creates. Only the fragment at currentTab, index 0, gets the
 * time-selected listener.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.FragmentAdapter;
import com.campus.fragment.DateFragment;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 预约学车时间页面
 *
 */
public class TrainingTimeActivity extends BaseActivity {

	/**
	 * 返回按钮
	 */
	private ImageView backImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧文字
	 */
	private TextView rightText;

	private TabPageIndicator tabIndicator;

	private ViewPager contentPager;

	private FragmentAdapter pagerAdapter;

	private ArrayList<Fragment> fragments;

	/**
	 * Its length of 7 fixes the number of tabs and fragments.
	 */
	private String[] dateLabels = new String[7];

	private int currentTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traningtime);

		initViews();
		setupViews();
		setListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tpIndicator_activity_traningtime);
		contentPager = (ViewPager) findViewById(R.id.vpContent_activity_traningtime);
	}

	/**
	 * 装载视图
	 */
	private void setupViews() {
		titleText.setText("预约学车时间");
		fillDateLabels();
		fragments = new ArrayList<Fragment>();
		for (int i = 0; i < dateLabels.length; i++) {
			DateFragment fragment = new DateFragment();
			fragments.add(fragment);
		}
		pagerAdapter = new FragmentAdapter(getSupportFragmentManager(),
				fragments, dateLabels);
		contentPager.setAdapter(pagerAdapter);
		// The indicator is bound after the adapter is set, since it takes its titles and page
		// count from the pager's adapter.
		tabIndicator.setViewPager(contentPager);
		pagerAdapter.notifyDataSetChanged();
		contentPager.setCurrentItem(currentTab, true);
	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		backImage.setOnClickListener(new TrainingTimeCloseListener(this));
		rightText.setOnClickListener(new TrainingTimeNoopListener(this));
		((DateFragment)fragments.get(currentTab)).setOnTimeSelectedListener(new TrainingTimeDateListener(this));
	}

	/**
	 * 为日期标签赋值
	 */
	private void fillDateLabels() {
		for (int i = 0; i < dateLabels.length; i++) {
			// Every entry gets the same fixed text, so all seven tabs carry identical labels.
			dateLabels[i] = "1/28";
		}
	}
}
