/*
 * Shows two swipeable pages, ActivityFragment and TopicFragment, under two tab labels and a
 * school-name label. setupPager builds the page list and gives it to HomeFragmentAdapter on the
 * child fragment manager, then opens the page at currentPage. The tab, page-change and
 * change-school listener classes receive this fragment and use its package-visible tabs, pager,
 * currentPage and highlightTab. The school name is read from the "mschool_name" preference both
 * when the pager is set up and on every resume.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.HomeFragmentAdapter;

import java.util.ArrayList;

/**
 * 主页ViewPagerFragment，包含活动和帖子两个Fragment
 */
public class HomeFragment extends Fragment {

	TextView activityTab, topicTab;
	ViewPager contentPager;

	private HomeFragmentAdapter pagerAdapter;
	private ArrayList<Fragment> pageFragments;
	// 换学校文本
	private TextView changeAddressText;

	/**
	 * An index into pageFragments: 0 is the activity page and 1 is the topic page, matching the
	 * order in which they are added.
	 */
	int currentPage = 0;

	public HomeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, null);
		bindViews(view);
		setupPager();
		setListeners();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume, so a school name saved while another screen was in front shows
		// up when the user returns.
		changeAddressText.setText(CampusApplication.preferences.getString("mschool_name", ""));
	}

	private void bindViews(View view) {
		activityTab = (TextView) view
				.findViewById(R.id.tvActivity_fragment_home);
		topicTab = (TextView) view.findViewById(R.id.tvTopic_fragment_home);
		contentPager = (ViewPager) view
				.findViewById(R.id.vpContent_fargment_home);
		changeAddressText = (TextView) view.findViewById(R.id.tvChangeAddress_fragment_home);
	}

	// 将我的活动，帖子两个Fragment填入Pager中，并且初始化第一个选中界面，标签是我的活动
	private void setupPager() {
		pageFragments = new ArrayList<Fragment>();
		ActivityFragment activityFragment = new ActivityFragment();
		TopicFragment topicFragment = new TopicFragment();
		pageFragments.add(activityFragment);
		pageFragments.add(topicFragment);
		changeAddressText.setText(CampusApplication.preferences.getString("mschool_name", ""));
		highlightTab(activityTab);
		// The child fragment manager nests the two pages inside this fragment, so their lifecycle
		// follows it.
		pagerAdapter = new HomeFragmentAdapter(getChildFragmentManager(),
				pageFragments);
		contentPager.setAdapter(pagerAdapter);
		contentPager.setCurrentItem(currentPage);
		pagerAdapter.notifyDataSetChanged();
	}

	// 设置Fragment切換监听
	private void setListeners() {
		activityTab.setOnClickListener(new HomeFirstTabClickListener(this));
		topicTab.setOnClickListener(new HomeSecondTabClickListener(this));
		contentPager.setOnPageChangeListener(new HomePageChangeListener(this));
		changeAddressText.setOnClickListener(new ChangeSchoolClickListener(this));

	}

	// 更新tabbar
	void highlightTab(TextView tabView) {

		activityTab.setTextColor(getResources().getColor(R.color.text_gray));
		topicTab.setTextColor(getResources().getColor(R.color.text_gray));

		activityTab.setTextSize(16);
		topicTab.setTextSize(16);

		tabView.setTextColor(getResources().getColor(R.color.text_black));
		tabView.setTextSize(20);
	}
}
