/*
 * Builds the district home page. onCreateView binds the views, gives the goods grid its adapter,
 * attaches listeners to the service entries, shop slots, grid, pager and pull-to-refresh, and
 * starts the banner and shop requests. showShops, refreshIndicator and updateIndicator draw from
 * shops, otherGoods and indicatorDots as they are when called. onResume rereads preferences every
 * time, so the address text and isFirstChange follow choices saved elsewhere.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.DistrictGoodsAdapter;
import com.campus.adapter.DistrictImagePagerAdapter;
import com.campus.model.DistrictGoodsInfo;
import com.campus.model.ShopInfo;
import com.campus.view.CycleViewPager;
import com.campus.view.FullGirdView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 街区：轮播、各服务入口、当前宿舍超市、推荐店铺和商品
 */
public class DistrictFragment extends Fragment {
	static final String TAG = DistrictFragment.class.getSimpleName();

	PtrClassicFrameLayout refreshLayout;
	CycleViewPager viewPager;
	private LinearLayout indicatorLayout;
	/**
	 * One dot per banner, in the same order as the views in indicatorLayout; updateIndicator
	 * indexes this list.
	 */
	private ArrayList<ImageView> indicatorDots = new ArrayList<ImageView>();
	/**
	 * Not assigned in this class; while it is null, refreshIndicator does nothing.
	 */
	DistrictImagePagerAdapter pagerAdapter;
	// 轮播
	ArrayList<DistrictGoodsInfo> otherGoods = new ArrayList<DistrictGoodsInfo>();

	private TextView addressText;
	/**
	 * Defaults to true and is read again from preferences on every onResume.
	 */
	boolean isFirstChange = true;

	/**
	 * Three fixed shop slots; shopNames runs parallel, so slot i pairs shopImages[i] with
	 * shopNames[i].
	 */
	private ImageView[] shopImages = new ImageView[3];
	private TextView[] shopNames = new TextView[3];
	ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();

	private FullGirdView goodsGrid;
	ArrayList<DistrictGoodsInfo> goods = new ArrayList<DistrictGoodsInfo>();
	DistrictGoodsAdapter goodsAdapter;
	View footerView;

	public DistrictFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_district, null);
		refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrClassicFrameLayout_fragment_district);
		viewPager = (CycleViewPager) view.findViewById(R.id.viewPager_fragment_district);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.llSelect_fragment_district);
		addressText = (TextView) view.findViewById(R.id.tvAddress_fragment_district);
		shopImages[0] = (ImageView) view.findViewById(R.id.ivShopFirst_fragment_district);
		shopImages[1] = (ImageView) view.findViewById(R.id.ivShopSecond_fragment_district);
		shopImages[2] = (ImageView) view.findViewById(R.id.ivShopThird_fragment_district);
		shopNames[0] = (TextView) view.findViewById(R.id.tvShopFirst_fragment_district);
		shopNames[1] = (TextView) view.findViewById(R.id.tvShopSecond_fragment_district);
		shopNames[2] = (TextView) view.findViewById(R.id.tvShopThird_fragment_district);
		goodsGrid = (FullGirdView) view.findViewById(R.id.gvGoods_fragment_district);
		footerView = view.findViewById(R.id.llFooter_fragment_district);

		goodsAdapter = new DistrictGoodsAdapter(getActivity(), goods);
		goodsGrid.setAdapter(goodsAdapter);

		view.findViewById(R.id.tvMall_fragment_district).setOnClickListener(new MallClickListener(this));
		view.findViewById(R.id.tvCampusMall_fragment_district).setOnClickListener(new CampusMallClickListener(this));
		view.findViewById(R.id.tvFood_fragment_district).setOnClickListener(new DeliciousFoodClickListener(this));
		view.findViewById(R.id.tvRenting_fragment_district).setOnClickListener(new CampusRentingClickListener(this));
		view.findViewById(R.id.tvDrivingSchool_fragment_district).setOnClickListener(new DrivingSchoolClickListener(this));
		addressText.setOnClickListener(new DistrictAddressClickListener(this));
		shopImages[0].setOnClickListener(new DistrictShopFirstClickListener(this));
		// Only the first slot also has a listener on its name; the second and third respond to
		// their images only.
		shopNames[0].setOnClickListener(new DistrictShopFirstAltClickListener(this));
		shopImages[1].setOnClickListener(new DistrictShopSecondClickListener(this));
		shopImages[2].setOnClickListener(new DistrictShopThirdClickListener(this));
		goodsGrid.setOnItemClickListener(new DistrictGoodsItemClickListener(this));
		viewPager.setOnPageChangeListener(new DistrictPageChangeListener(this));
		refreshLayout.setPtrHandler(new DistrictRefreshListener(this));

		// Both loads start with every new view; loadShops also clears the old shops and goods
		// first.
		loadBanner();
		loadShops();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 选过宿舍超市后，点地址直接进入超市
		isFirstChange = CampusApplication.preferences.getBoolean("isFirstChange", true);
		// The text is empty when no dormitory name has been saved.
		addressText.setText(CampusApplication.preferences.getString("mDormitory_name", ""));
	}

	/**
	 * 加载轮播
	 */
	private void loadBanner() {
		Map<String, String> params = new HashMap<String, String>();
		// An empty school_id is sent when none is saved.
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.slideImageUrl,
				new DistrictBannerLoadListener(this), new DistrictBannerErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 加载街区店铺和商品
	 */
	final void loadShops() {
		// The lists are emptied and the grid notified before the request, so old goods disappear
		// at once, before any reply.
		shops.clear();
		goods.clear();
		goodsAdapter.notifyDataSetChanged();
		Map<String, String> params = new HashMap<String, String>();
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.tradeAreaIndexUrl,
				new DistrictGoodsLoadListener(this), new DistrictGoodsErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	final void showShops() {
		// Fills min(3, shops.size()) slots; with 2 shops, for example, the third slot keeps
		// whatever it showed before.
		for (int i = 0; i < shopImages.length && i < shops.size(); i++) {
			// shop_logo is a path relative to uploadUrl.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl + shops.get(i).shop_logo, shopImages[i]);
			shopNames[i].setText(shops.get(i).shop_name);
		}
	}

	/**
	 * 每张轮播图一个圆点，第一个选中
	 */
	final void refreshIndicator() {
		if (pagerAdapter != null) {
			// The pager is notified first, so its pages match otherGoods before the dots are
			// rebuilt from the same list.
			pagerAdapter.notifyDataSetChanged();
			indicatorDots.clear();
			indicatorLayout.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are in pixels, not dp.
			lp.setMargins(5, 5, 5, 5);
			// Example: 3 banners give 3 dots with dot 0 selected; an empty otherGoods leaves no
			// dots.
			for (int i = 0; i < otherGoods.size(); i++) {
				ImageView iv = new ImageView(getActivity());
				iv.setLayoutParams(lp);
				iv.setBackgroundResource(i == 0 ? R.drawable.home_bottom_seleter : R.drawable.home_bottom_none);
				indicatorDots.add(iv);
				indicatorLayout.addView(iv);
			}
		}
	}

	final void updateIndicator(int which) {
		// A value of which outside the dot range leaves every dot unselected.
		for (int i = 0; i < indicatorDots.size(); i++) {
			indicatorDots.get(i).setBackgroundResource(i == which ? R.drawable.home_bottom_seleter : R.drawable.home_bottom_none);
		}
	}
}
