/*
 * Shows goods that match a name passed in the intent, in a grid with a hidden footer and
 * pull-to-refresh. onCreate reads commodity_name and initViews binds the views. setupView then
 * attaches the footer and adapter, requests the first page and tunes the refresh layout, and
 * initListeners wires back, refresh, scroll and item-click listener classes that are each built
 * with this activity. loadGoods posts the current page and the name to the mall goods endpoint.
 * page, goods and adapter are package-visible, so those listener classes can reach them.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.MallGoodsAdapter;
import com.campus.model.MallGoodsInfo;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchResultCommodity extends BaseActivity {
	static final String TAG = SearchResultCommodity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	PtrClassicFrameLayout refreshLayout;
	HeaderAndFooterGridView gridView;
	LinearLayout footerLayout;
	MallGoodsAdapter adapter;
	/**
	 * Backing list of the grid adapter, created empty in setupView before the first load.
	 */
	ArrayList<MallGoodsInfo> goods;

	/**
	 * Stays empty when the extra is absent, and an empty goods_name is then sent.
	 */
	private String commodityName = "";
	/** 页码 **/
	int page = 1;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresultcommodity);

		if (getIntent() != null) {
			if (getIntent().hasExtra("commodity_name")) {
				commodityName = getIntent().getStringExtra("commodity_name");
			}
		}

		initViews();
		setupView();
		initListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backButton = (ImageView) this
				.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);

		refreshLayout = (PtrClassicFrameLayout) this
				.findViewById(R.id.ptrClassicFrameLayout_activity_searchresultcommodity);
		gridView = (HeaderAndFooterGridView) this
				.findViewById(R.id.hfgvContent_activity_searchresultcommodity);
		footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
	}

	private void setupView() {
		titleText.setText("商品");
		rightText.setVisibility(View.GONE);

		// The footer is added before setAdapter and starts out hidden.
		gridView.addFooterView(footerLayout);
		footerLayout.setVisibility(View.GONE);
		goods = new ArrayList<MallGoodsInfo>();
		adapter = new MallGoodsAdapter(this, goods);
		gridView.setAdapter(adapter);
		// The first page request is queued before the refresh layout is tuned. It completes
		// asynchronously.
		loadGoods();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		// Refresh fires on release after pulling past 1.2 times the header height, and the header
		// is kept visible while refreshing.
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	/**
	 * 设置监听事件
	 */
	private void initListeners() {
		this.backButton
				.setOnClickListener(new SearchResultCommodityBackListener(this));

		refreshLayout
				.setPtrHandler(new SearchResultCommodityRefreshListener(this));

		gridView.setOnScrollListener(new SearchResultCommodityScrollListener(
				this));

		gridView.setOnItemClickListener(new SearchResultCommodityItemClickListener(
				this));
	}

	/**
	 * 加载商品
	 */
	final void loadGoods() {
		// Every request sends the signature, the school id stored under mschool_id (empty if
		// absent), a fixed goods_type_top_id, the page as a decimal string and the searched name.
		Map<String, String> map = new HashMap<String, String>();
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		map.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		map.put("goods_type_top_id", "3");
		map.put("page", page + "");
		map.put("goods_name", commodityName);

		// The response and error listeners are both built with this activity, and the shared queue
		// sends the request asynchronously.
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(
				ApiEndpoints.campusMallGoodsDownUrl,
				new SearchResultCommodityResponseListener(this),
				new SearchResultCommodityErrorListener(this), map);
		CampusApplication.requestQueue.add(jr);
	}
}
