/*
 * Shows a driving school's details as three swipeable tabs, each a DrivingSchoolTypeFragment told
 * which section it is by an integer argument. onCreate builds the fragments, hands them with the
 * titles to a FragmentAdapter, and binds the tab strip to the pager.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.FragmentAdapter;
import com.campus.fragment.DrivingSchoolTypeFragment;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 驾校详情：简介、教练、课程三个板块（DrivingSchoolTypeFragment 从本页的 "drivingschool_id" 取驾校）
 */
public class DrivingSchoolDetailsActivity extends BaseActivity {
	private static final String[] TITLES = {"驾校简介", "教练", "课程"};

	private ImageView backButton;
	private TextView titleText, rightText;
	private TabPageIndicator tabIndicator;
	private ViewPager contentPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drivingschooldetails);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tpIndicator_activity_drivingschooldetails);
		contentPager = (ViewPager) findViewById(R.id.vpContent_activity_drivingschooldetails);

		titleText.setText("驾校详情");
		rightText.setVisibility(View.INVISIBLE);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// One fragment per title. The loop index becomes "driving_school_type", so 0, 1 and 2 line
		// up with the entries of TITLES, and any added title needs the fragment to handle the next
		// index.
		for (int i = 0; i < TITLES.length; i++) {
			DrivingSchoolTypeFragment fragment = new DrivingSchoolTypeFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("driving_school_type", i);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
		contentPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TITLES));
		// The indicator is attached only after the pager has its adapter, so the pages and titles
		// already exist when the tabs are built.
		tabIndicator.setViewPager(contentPager);
		backButton.setOnClickListener(new DrivingSchoolDetailsBackClickListener(this));
	}
}
