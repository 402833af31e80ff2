/*
 * Loads and shows a paged list of mall shops whose name matches the "shop_name" extra from the
 * launching intent. onCreate reads that name and then calls findViews, initView and bindListeners
 * in that order, because initView and the listeners use the views that findViews looks up.
 * initView attaches an empty list to the adapter and sends the first request. loadShops posts the
 * name and the current page number, and the reply goes to a response or an error listener object
 * that is given this activity. The page, shopList, listView, refreshLayout and footerView fields
 * are package-visible, so listener classes in this package can reach them.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.MallStoreAdapter;
import com.campus.model.MallShopInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchResultShop extends BaseActivity {
	
	static final String TAG = SearchResultShop.class.getSimpleName();
	
	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	PtrClassicFrameLayout refreshLayout;
	LinearLayout footerView;
	ListView listView;
	
	private String shopName;
	
	/**
	 * shopAdapter is built on this exact list object in initView, so the rows it shows come from
	 * this list.
	 */
	ArrayList<MallShopInfo> shopList;
	MallStoreAdapter shopAdapter;
	
	/**
	 * Page number sent with each loadShops call. It starts at 1, so the first request asks for
	 * page "1".
	 */
	int page=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresultshop);
		
		// If the intent has no such extra, shopName stays null and "shop_name" is put into the
		// request parameters as null.
		if(getIntent()!=null&&getIntent().hasExtra("shop_name")){
			shopName=getIntent().getStringExtra("shop_name");
		}
		
		findViews();
		initView();
		bindListeners();
	}

	private void findViews() {
		backImage=(ImageView)this.findViewById(R.id.ivBack_base_title);
		titleText=(TextView)this.findViewById(R.id.tvTitle_base_title);
		rightText=(TextView)this.findViewById(R.id.tvRight_base_title);
		refreshLayout=(PtrClassicFrameLayout)this.findViewById(R.id.ptrClassicFrameLayout_activity_searchresultshop);
		
		// Inflated with no parent, so the footer appears only through the addFooterView call in
		// initView.
		footerView=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.footer, null);
		listView=(ListView)this.findViewById(R.id.lvContent_activity_searchresultshop);
	}

	private void initView() {
		titleText.setText("商铺");
		rightText.setVisibility(View.GONE);
		
		// The footer is added before setAdapter, which older ListView versions require. It then
		// starts hidden.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		
		shopList=new ArrayList<MallShopInfo>();
		shopAdapter=new MallStoreAdapter(this, shopList);
		listView.setAdapter(shopAdapter);
		
		// The first page is queued before the refresh layout is configured and before any listener
		// is bound. The request is asynchronous, so its reply arrives through the listener objects
		// later.
		loadShops();
		
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void bindListeners() {
		backImage.setOnClickListener(new SearchResultShopBackListener(this));
		refreshLayout.setPtrHandler(new SearchResultShopRefreshListener(this));
		listView.setOnScrollListener(new SearchResultShopScrollListener(this));
		listView.setOnItemClickListener(new SearchResultShopItemClickListener(this));
	}
	
	/**
	 * Every call sends the current value of page, for example 2 becomes "2". school_id comes from
	 * preferences and defaults to "" when it has not been stored.
	 */
	final void loadShops(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));
		params.put("goods_type_top_id", "3");
		params.put("shop_name", shopName);
		params.put("page", page+"");
		SignedJsonObjectRequest request=new SignedJsonObjectRequest(ApiEndpoints.campusMallShopListUrl,
				new SearchResultShopResponseListener(this),
				new SearchResultShopErrorListener(this),
				params);
		CampusApplication.requestQueue.add(request);
	}

}
