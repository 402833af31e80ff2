/*
 * Shows a paged, sortable grid of one shop's goods. onCreate reads "shop_id" and "is_mall". It
 * then finds the views, requests the first page and binds the listeners. loadProducts posts the
 * shop id, page, order_by and sort_direction, and adds school_id only for shops that are not in
 * the mall. The four sort labels, the refresh handler and the scroll listener each receive this
 * activity. page, orderBy, sortDirection, loading and productionList are package-visible, so those
 * classes can reach them before calling loadProducts again.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ShopProductionGridAdapter;
import com.campus.model.ShopProductionInfo;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopProductionActivity extends BaseActivity {
	static final String TAG = ShopProductionActivity.class.getSimpleName();
	
	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	TextView compositeText;
	TextView numText;
	TextView priceText;
	TextView lastText;
	PtrClassicFrameLayout refreshLayout;
	private LinearLayout footerView;
	HeaderAndFooterGridView gridView;
	
	ArrayList<ShopProductionInfo> productionList;
	ShopProductionGridAdapter productionAdapter;
	
	/**
	 * Starts false and is not changed anywhere in this class.
	 */
	boolean loading=false;
	
	boolean isMall=false;

	int page = 1;

	private String shopId = "";

	/**
	 * The first request sorts by "id" in "ASC" order.
	 */
	String orderBy = "id";
	String sortDirection = "ASC";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopproduction);

		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null&&bundle.containsKey("shop_id")&&bundle.containsKey("is_mall")){
			shopId=bundle.getString("shop_id");
			isMall=bundle.getBoolean("is_mall");
		}
		// Sets shopId even when is_mall is missing. In that case isMall stays false.
		if (bundle != null && bundle.containsKey("shop_id")) {
			shopId = bundle.getString("shop_id");

		}
		findViews();
		initView();
		bindListeners();
	}

	private void findViews() {
		backImage = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);
		compositeText=(TextView)this.findViewById(R.id.tvComposite_activity_shopproduction);
		numText=(TextView)this.findViewById(R.id.tvNum_activity_shopproduction);
		priceText=(TextView)this.findViewById(R.id.tvPrice_activity_shopproduction);
		lastText=(TextView)this.findViewById(R.id.tvLast_activity_shopproduction);
		refreshLayout=(PtrClassicFrameLayout)this.findViewById(R.id.ptrClassicFrameLayout_activity_shopproduction);
		gridView=(HeaderAndFooterGridView)this.findViewById(R.id.hafgvProduction_activity_shopproduction);
		
		footerView=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.footer, null);
	}

	private void initView() {
		titleText.setText("店铺商品");
		rightText.setVisibility(View.GONE);

		// The footer is added before setAdapter and starts hidden.
		gridView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		
		// The composite label starts orange, and the other three start gray.
		compositeText.setTextColor(getResources().getColor(R.color.orange));
		numText.setTextColor(getResources().getColor(R.color.text_gray));
		lastText.setTextColor(getResources().getColor(R.color.text_gray));
		priceText.setTextColor(getResources().getColor(R.color.text_gray));
		
		Drawable greyDrawable = getResources().getDrawable(
				R.drawable.down_little_icon);
		// 下面这一步一定要调用，否则压根不会显示
		greyDrawable.setBounds(0, 0, greyDrawable.getMinimumWidth(),
				greyDrawable.getMinimumHeight());
		// setCompoundDrawables uses the bounds set just above and places the arrow to the right of
		// the price label.
		priceText. setCompoundDrawables(null, null, greyDrawable, null);
		
		productionList=new ArrayList<ShopProductionInfo>();
		productionAdapter=new ShopProductionGridAdapter(this, productionList);
		gridView.setAdapter(productionAdapter);
		
		loadProducts();
		
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void bindListeners() {
		backImage.setOnClickListener(new ShopProductionCloseListener(this));
		refreshLayout.setPtrHandler(new ShopProductionRefreshHandler(this));
		gridView.setOnScrollListener(new ShopProductionScrollListener(this));
		compositeText.setOnClickListener(new ShopProductionSortDefaultClickListener(this));
		numText.setOnClickListener(new ShopProductionSortSaleClickListener(this));
		priceText.setOnClickListener(new ShopProductionSortPriceClickListener(this));
		lastText.setOnClickListener(new ShopProductionSortTimeClickListener(this));
		gridView.setOnItemClickListener(new ShopProductionItemClickListener(this));
	}

	final void loadProducts() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// Mall shops send no school_id. Other shops send the stored "mschool_id", or "" when it
		// has not been stored.
		if(!isMall){
		params.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));}
		params.put("goods_type_id", "3");
		params.put("shop_id", shopId);
		// The page is sent as a decimal string, for example 1 becomes "1".
		params.put("page", page + "");
		params.put("sort_direction", sortDirection);
		params.put("order_by", orderBy);
		LogUtil.logDebug(TAG, params.toString());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.goodsListUrl, new ShopProductionLoadListener(this),
				new ShopProductionErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

}
