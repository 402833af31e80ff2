/*
 * Builds a tabbed product browser with one fixed first tab and one tab per entry in
 * AppConstants.GOODS_SPEC_LIST. Each page is a child fragment told which category id to show.
 * setupTabs builds the tabs each time the view is created, connects the ViewPager to a
 * FragmentAdapter and binds the TabPageIndicator to that pager. The fragment also owns a Volley
 * request queue that lives from onCreate to onDestroy.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.adapter.FragmentAdapter;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import app.config.AppConstants;

/**
 * 校园商城界面的commodity
 */
public class MallCommodityFragment extends Fragment {

	private View rootView;

	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;

	private FragmentAdapter pagerAdapter;

	private ArrayList<Fragment> fragments;

	protected RequestQueue requestQueue;

	private int currentPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Volley.newRequestQueue needs a Context, and getActivity() is attached by onCreate;
		// onDestroy stops this same queue.
		requestQueue = Volley.newRequestQueue(getActivity());
		requestQueue.start();
	}

	@Override
	public void onDestroy() {
		requestQueue.stop();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and the tabs rebuilt whenever onCreateView runs, so a recreated
		// view gets new page fragments.
		rootView = inflater.inflate(R.layout.fragment_mallcommodity, null);
		initViews(rootView);
		setupTabs();
		initData();

		return rootView;
	}

	private void initViews(View v) {
		tabIndicator = (TabPageIndicator) v
				.findViewById(R.id.tpIndicator_fargment_mallcommodity);
		viewPager = (ViewPager) v
				.findViewById(R.id.vpContent_fargment_mallcommodity);
	}

	private void setupTabs() {
		// A null or empty list goes to the else branch, which shows only the first tab.
		if (AppConstants.GOODS_SPEC_LIST != null
				&& AppConstants.GOODS_SPEC_LIST.size() > 0) {
			// One extra slot holds the first tab. With two specs, titles becomes ["精选",
			// spec0.name, spec1.name], and title i maps to spec i - 1.
			String[] titles = new String[AppConstants.GOODS_SPEC_LIST.size() + 1];
			for (int i = 0; i < titles.length; i++) {
				if (i == 0) {
					titles[i] = "精选";
				} else {
					titles[i] = AppConstants.GOODS_SPEC_LIST.get(i - 1).name;
				}
			}
			fragments = new ArrayList<Fragment>();

			for (int i = 0; i < titles.length; i++) {
				if (i == 0) {
					Fragment preferredFragment = new ChoicenessFragment();
					// 设置该Fragment显示的内容
					Bundle bundle = new Bundle();
					// The first tab is a ChoicenessFragment with category id "0" in both branches.
					bundle.putString("commodity_circle_ID", "0");
					preferredFragment.setArguments(bundle);
					fragments.add(preferredFragment);
				} else {
					Fragment commodityTypeFragment = new CommodityTypeFragment();

					Bundle bundle = new Bundle();
					bundle.putString("commodity_circle_ID",
							AppConstants.GOODS_SPEC_LIST.get(i - 1).id);
					// position is the spec index, not the tab index, so it is one less than the
					// page it sits on.
					bundle.putInt("position", i - 1);
					commodityTypeFragment.setArguments(bundle);

					fragments.add(commodityTypeFragment);
				}
			}

			// getChildFragmentManager nests the pages under this fragment, so they follow its
			// lifecycle.
			pagerAdapter = new FragmentAdapter(getChildFragmentManager(),
					fragments, titles);

			viewPager.setAdapter(pagerAdapter);
			tabIndicator.setViewPager(viewPager);
			pagerAdapter.notifyDataSetChanged();
			// currentPosition is assigned only at its declaration, so this opens the first tab,
			// animated.
			viewPager.setCurrentItem(currentPosition, true);
		} else {
			fragments = new ArrayList<Fragment>();
			Fragment preferredFragment = new ChoicenessFragment();
			// 设置该Fragment显示的内容
			Bundle bundle = new Bundle();
			bundle.putString("commodity_circle_ID", "0");
			preferredFragment.setArguments(bundle);
			fragments.add(preferredFragment);
			String[] titles = { "精选" };
			pagerAdapter = new FragmentAdapter(getChildFragmentManager(),
					fragments, titles);

			viewPager.setAdapter(pagerAdapter);
			tabIndicator.setViewPager(viewPager);
			pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0, true);
		}
	}

	private void initData() {
	}

}
