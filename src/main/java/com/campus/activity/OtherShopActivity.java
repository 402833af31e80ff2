/*
 * Lists shops of type "2" page by page in a pull-to-refresh list. loadShops requests the page held
 * in page. OtherShopLoadListener handles both success and failure and fills the shops list that
 * ShopListAdapter displays. The back, refresh, scroll and item listeners are wired after the first
 * load is queued, and each receives the activity itself.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ShopListAdapter;
import com.campus.model.ShopInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/**
 * 其他店铺列表，下拉刷新、滚动分页
 */
public class OtherShopActivity extends BaseActivity {

	PtrClassicFrameLayout refreshLayout;
	ListView shopListView;
	LinearLayout footerView;
	ShopListAdapter shopAdapter;
	/**
	 * The adapter holds this same list object, so rows change by mutating it and then notifying
	 * the adapter. Assigning a new list here would leave the adapter showing the old one.
	 */
	ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	/**
	 * loadShops sends this value, but the load listener reads it again when the reply arrives. The
	 * list is cleared only when it is 1 at that moment, so it must be set before loadShops and
	 * left unchanged until the reply.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_othershop);
		ImageView backIcon = (ImageView) findViewById(R.id.ivBack_base_title);
		((TextView) findViewById(R.id.tvTitle_base_title)).setText("其他店铺");
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_othershop);
		shopListView = (ListView) findViewById(R.id.lvContent_activity_othershop);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer, null);

		// The footer is added before setAdapter, which older ListView versions require, and it
		// starts hidden. The load listener hides it again after every reply.
		shopListView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		shopAdapter = new ShopListAdapter(this, shops);
		shopListView.setAdapter(shopAdapter);
		loadShops();

		backIcon.setOnClickListener(new OtherShopBackClickListener(this));
		refreshLayout.setPtrHandler(new OtherShopRefreshListener(this));
		shopListView.setOnScrollListener(new OtherShopScrollListener(this));
		shopListView.setOnItemClickListener(new OtherShopItemClickListener(this));
	}

	final void loadShops() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("page", page + "");
		params.put("type", "2");
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.shopIndexUrl,
				new OtherShopLoadListener(this), new OtherShopLoadListener(this), params));
	}
}
