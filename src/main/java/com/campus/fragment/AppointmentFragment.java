/*
 * Hosts the appointment order screen as a tabbed ViewPager with four pages, one per order status.
 * onCreateView creates an AppointmentTypeFragment for each title and passes its index as
 * order_appointment_type, which that fragment maps to a status string. The StoryFragmentAdapter
 * pairs the pages with the titles, and the TabPageIndicator follows the pager.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.campus.R;
import com.campus.adapter.StoryFragmentAdapter;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 预约订单：每个状态一个 AppointmentTypeFragment 分页
 */
public class AppointmentFragment extends Fragment {

	/**
	 * Order matters: the index of each title is the argument its page receives, so reordering
	 * titles changes which status each tab loads.
	 */
	private String[] tabTitles = { "待支付", "预约中", "已完成", "退款" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_campusstory, null);
		TabPageIndicator tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tpIndicator_fargment_campusstory);
		ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.vpContent_fargment_campusstory);

		ArrayList<Fragment> pages = new ArrayList<Fragment>();
		for (int i = 0; i < tabTitles.length; i++) {
			Fragment fragment = new AppointmentTypeFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("order_appointment_type", i);
			fragment.setArguments(bundle);
			pages.add(fragment);
		}
		// The delivery pager holds its pages in the activity's manager under the same pager id, so
		// these pages live in this fragment's own manager.
		viewPager.setAdapter(new StoryFragmentAdapter(getChildFragmentManager(), pages, tabTitles));
		tabIndicator.setViewPager(viewPager);
		return rootView;
	}
}
