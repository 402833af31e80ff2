/*
 * Shows five order-status tabs, each a DeliveryTypeFragment that gets its tab index under
 * "order_delivery_type". The tab to open first comes from the hosting activity's intent extra
 * under the same key, with 0 as the default. onCreate reads that index, and setupPager then builds
 * the pages, connects the tab indicator and selects that tab.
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
 * Fragment for displaying delivery types.
 *
 */
public class DeliveryFragment extends Fragment {

	// Views.
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;

	// Data used to setup view pager.
	private StoryFragmentAdapter pagerAdapter;
	private ArrayList<Fragment> pages;
	/**
	 * A tab's index is the value its page receives. The tabs are: 0 awaiting payment, 1 awaiting
	 * shipment, 2 awaiting receipt, 3 completed, 4 refund.
	 */
	private String[] tabTitles = { "待支付", "待发货", "待收货", "已完成", "退款"};

	private int deliveryType;

	public DeliveryFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The value is read from the activity's intent, not from this fragment's arguments. If
		// there are no extras or the key is missing, it stays 0.
		Bundle bundle =getActivity().getIntent().getExtras();
		int temp=0;
		if(bundle!=null)
		{
			if(bundle.containsKey("order_delivery_type"))
				temp=bundle.getInt("order_delivery_type");
		}
		deliveryType = temp;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_campusstory, null);
		initViews(rootView);
		setupPager();
		return rootView;
	}

	private void initViews(View rootView) {
		tabIndicator = (TabPageIndicator) rootView
				.findViewById(R.id.tpIndicator_fargment_campusstory);
		viewPager = (ViewPager) rootView
				.findViewById(R.id.vpContent_fargment_campusstory);
	}

	private void setupPager() {
		pages = new ArrayList<>();
		for (int i=0; i<tabTitles.length; i++) {
			Fragment fragment = new DeliveryTypeFragment();
			Bundle yearMonthBundle = new Bundle();
			// The page's position becomes its delivery type, so the order of tabTitles must match
			// what DeliveryTypeFragment expects.
			yearMonthBundle.putInt("order_delivery_type", i);
			fragment.setArguments(yearMonthBundle);
			pages.add(fragment);
		}

		// Uses getChildFragmentManager, so the pages belong to this fragment.
		pagerAdapter = new StoryFragmentAdapter(getChildFragmentManager(), pages, tabTitles);
		viewPager.setAdapter(pagerAdapter);

		// The indicator is connected after the adapter is set, because it takes its tabs from the
		// pager's adapter.
		tabIndicator.setViewPager(viewPager);

		pagerAdapter.notifyDataSetChanged();

		// ViewPager clamps values below 0 or at or above the page count to the nearest valid page.
		// With a smooth scroll, the pager animates over to that tab.
		viewPager.setCurrentItem(deliveryType, true);
	}
}
