/*
 * Builds the activity home screen around one ListView. Its header holds a cycling banner pager
 * with dot indicators, six class entry labels and an all-classes link, and its footer is a loading
 * row. onCreateView finds the views, attaches header and footer before setting the adapter, and
 * fires three Volley requests for banners, classes and the first page of activities. It then wires
 * the refresh, scroll, item, page-change and click listeners. The lists and page are
 * package-visible so the listener classes built with this fragment can reach them.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ActivityListAdapter;
import com.campus.adapter.ImagePagerAdapter;
import com.campus.model.ActivityClassInfo;
import com.campus.model.ActivityInfo;
import com.campus.view.CycleViewPager;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页活动：轮播、活动分类入口和分页的活动列表
 */
public class ActivityFragment extends Fragment {

	/**
	 * Log tag shared with the listener classes, which read it as ActivityFragment.TAG.
	 */
	static final String TAG = ActivityFragment.class.getSimpleName();

	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerLayout;
	private LinearLayout headerView;
	CycleViewPager cycleViewPager;
	private LinearLayout indicatorLayout;
	/**
	 * One dot per banner, rebuilt by buildIndicators and recolored by onBannerSelected; its order
	 * matches bannerList.
	 */
	private ArrayList<ImageView> indicators = new ArrayList<ImageView>();
	// 分类入口，依次对应classList下标0、1、2、3、4、6
	private TextView[] classTexts;
	private TextView allClassText;

	ArrayList<ActivityInfo> bannerList = new ArrayList<ActivityInfo>();
	ImagePagerAdapter bannerAdapter;
	ArrayList<ActivityClassInfo> classList = new ArrayList<ActivityClassInfo>();
	ArrayList<ActivityInfo> activityList = new ArrayList<ActivityInfo>();
	ActivityListAdapter activityAdapter;
	/**
	 * Next page for loadActivities, starting at 1 and sent as a decimal string.
	 */
	int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activity, null);
		// initData uses the list, header and footer found here, and initListeners uses classTexts,
		// so the three calls must keep this order.
		initViews(view);
		initData();
		initListeners();
		return view;
	}

	private void initViews(View view) {
		refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrClassicFrameLayout_fragment_activity);
		listView = (ListView) view.findViewById(R.id.lvContent_fragment_activity);
		// Header and footer are inflated on their own, outside the fragment layout, so the
		// header's children are found through headerView rather than view.
		footerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
		headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_activity_header, null);
		cycleViewPager = (CycleViewPager) headerView.findViewById(R.id.viewPager_fragment_activity_header);
		indicatorLayout = (LinearLayout) headerView.findViewById(R.id.llSelect_fragment_activity_header);
		// The sixth label uses the Class7 id and shows classList index 6; index 5 has no label.
		classTexts = new TextView[] {
				(TextView) headerView.findViewById(R.id.tvClass1_fragment_activity_header),
				(TextView) headerView.findViewById(R.id.tvClass2_fragment_activity_header),
				(TextView) headerView.findViewById(R.id.tvClass3_fragment_activity_header),
				(TextView) headerView.findViewById(R.id.tvClass4_fragment_activity_header),
				(TextView) headerView.findViewById(R.id.tvClass5_fragment_activity_header),
				(TextView) headerView.findViewById(R.id.tvClass7_fragment_activity_header) };
		allClassText = (TextView) headerView.findViewById(R.id.tvAllClass_fragment_activity_header);
	}

	private void initData() {
		// Header and footer are added before setAdapter, which ListView required on releases
		// before API 19.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerLayout);
		// The footer starts hidden; ActivityPageErrorListener hides it again after a failed page
		// load.
		footerLayout.setVisibility(View.GONE);
		activityAdapter = new ActivityListAdapter(getActivity(), activityList);
		listView.setAdapter(activityAdapter);

		// The three requests run independently, so Volley may deliver their responses in any
		// order.
		loadBanners();
		loadClasses();
		loadActivities();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void initListeners() {
		// Every listener receives this fragment so it can reach the package-visible fields and
		// final methods.
		refreshLayout.setPtrHandler(new ActivityRefreshHandler(this));
		listView.setOnScrollListener(new ActivityScrollListener(this));
		listView.setOnItemClickListener(new ActivityItemClickListener(this));
		cycleViewPager.setOnPageChangeListener(new ActivityPageChangeListener(this));
		classTexts[0].setOnClickListener(new FirstActivityClassClickListener(this));
		classTexts[1].setOnClickListener(new SecondActivityClassClickListener(this));
		classTexts[2].setOnClickListener(new ThirdActivityClassClickListener(this));
		classTexts[3].setOnClickListener(new FourthActivityClassClickListener(this));
		classTexts[4].setOnClickListener(new FifthActivityClassClickListener(this));
		classTexts[5].setOnClickListener(new SixthActivityClassClickListener(this));
		allClassText.setOnClickListener(new ActivityTypeClickListener(this));
	}

	// 轮播活动
	final void loadBanners() {
		Map<String, String> params = new HashMap<String, String>();
		// An empty school_id is sent when no school has been stored.
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("is_carousel", "1");
		// Same endpoint as loadActivities; this call differs by is_carousel set to 1 and by
		// sending no page.
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.activityIndexUrl,
				new ActivityResponseListener(this), new ActivityErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	// 活动分类
	final void loadClasses() {
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.activityClassUrl,
				new ActivityClassResponseListener(this), new ActivityFragmentErrorListener(this),
				new HashMap<String, String>());
		CampusApplication.requestQueue.add(request);
	}

	// 活动列表，第page页
	final void loadActivities() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		// page is read when the request is built, so callers set it first; page 2 is sent as "2".
		params.put("page", page + "");
		LogUtil.logDebug(TAG, params.toString());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.activityIndexUrl,
				new ActivityPageResponseListener(this), new ActivityPageErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * Entries without a class of their index stay hidden.
	 */
	final void fillClassEntries() {
		// Label i shows classList[indexes[i]]. With five classes, the first five labels show
		// indexes 0 to 4, and the sixth, which needs index 6, is hidden.
		int[] indexes = { 0, 1, 2, 3, 4, 6 };
		for (int i = 0; i < indexes.length; i++) {
			if (indexes[i] < classList.size()) {
				classTexts[i].setText(classList.get(indexes[i]).name);
				classTexts[i].setVisibility(View.VISIBLE);
			} else {
				classTexts[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * One dot per banner, the first one selected.
	 */
	final void buildIndicators() {
		// notifyDataSetChanged runs only once bannerAdapter has been assigned; the dots are
		// rebuilt either way.
		if (bannerAdapter != null) {
			bannerAdapter.notifyDataSetChanged();
		}
		// Clearing both the list and the layout keeps indicators in step with the visible dots, so
		// a repeat call does not duplicate them.
		indicators.clear();
		indicatorLayout.removeAllViews();
		for (int i = 0; i < bannerList.size(); i++) {
			ImageView dot = new ImageView(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, not dp, so the physical gap between dots shrinks on denser
			// screens.
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			dot.setLayoutParams(lp);
			dot.setBackgroundResource(i == 0 ? R.drawable.home_bottom_seleter : R.drawable.home_bottom_none);
			indicators.add(dot);
			indicatorLayout.addView(dot);
		}
	}

	final void onBannerSelected(int index) {
		// Every dot is reset, so exactly one shows the selected drawable when index is within 0 to
		// size minus one, and none otherwise.
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setBackgroundResource(i == index ? R.drawable.home_bottom_seleter : R.drawable.home_bottom_none);
		}
	}
}
