/*
 * Shows the featured page: a product grid whose header holds a banner carousel with indicator
 * dots, a new-arrival tile, a hot tile and a horizontal strip, and whose footer starts hidden. The
 * fragment owns its own Volley queue, started in onCreate and stopped in onDestroy. It fires the
 * product and banner requests while the view is created. The package-visible refresh and select
 * methods and fields let the response, click, scroll and page-change listener objects, each built
 * with this fragment, push data in and repaint. An auto-scroll task is posted 3 seconds after each
 * resume and removed on pause.
 */
package com.campus.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ImageLoader;

import com.campus.R;
import com.campus.adapter.CommodityImagePagerAdapter;
import com.campus.adapter.ShopProductionGridAdapter;
import com.campus.model.CommodityInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.view.CycleViewPager;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 精选
 */
public class ChoicenessFragment extends Fragment {
	
	/**
	 * This queue belongs to this fragment alone, unlike the shared queue used by the cart
	 * fragment.
	 */
	protected RequestQueue requestQueue;//请求队列
	protected ProgressDialog progressDialog;//加载框
	private SharedPreferences preferences;//存储
	
	PtrClassicFrameLayout refreshLayout;//下拉刷新布局
	HeaderAndFooterGridView gridView;//商品gridview

	private LinearLayout headerView;//头部View
	CycleViewPager bannerPager;//广告轮播滚动的pager
	private LinearLayout selectLayout;//轮播指示点布局
	private ArrayList<ImageView> indicatorViews;//轮播指示点list
	ArrayList<CommodityInfo> bannerList;//图片list
	private CommodityImagePagerAdapter bannerAdapter;
	private RelativeLayout newArrivalLayout;//新货上架的布局
	private ImageView newIcon;
	private TextView newPrice;
	private RelativeLayout hotLayout;//热门布局
	private ImageView hotIcon;
	private TextView hotPrice;
	private LinearLayout scrollContainer;//水平滚动新货热卖
	
	private LinearLayout footerView;//底部View
	
	ArrayList<ShopProductionInfo> productList;//商品列表
	ShopProductionGridAdapter gridAdapter;//产品适配器
	
	ArrayList<CommodityInfo> horizontalList;//水平商品列表
	/**
	 * These start as empty instances rather than null, so the refresh methods can read their
	 * fields before any response has filled them.
	 */
	CommodityInfo newGoods=new CommodityInfo();//最新上架商品
	CommodityInfo hotGoods=new CommodityInfo();//热门商品
	
	int commodityPage=1;//精选列表页面
	/**
	 * Sent as the page parameter of loadHotGoods.
	 */
	int pageIndex=1;//当前页码
	
	Runnable autoScrollTask=new ChoicenessAutoScrollTask(this);//自动滚动的任务
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
	 * that is where autoScrollTask runs.
	 */
	Handler handler = new Handler();//消息管理
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestQueue=Volley.newRequestQueue(getActivity());
		requestQueue.start();
		preferences=getActivity().getSharedPreferences ("Campus", Context. MODE_PRIVATE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_choiceness, null);
		bindViews(rootView);
		// bindViews must run first, because initViews and bindListeners use the fields it sets.
		initViews();
		bindListeners();
		return rootView;
	}
	
	/**
	 * 获取视图控件
	 * @param rootView 
	 */
	private void bindViews(View rootView) {
		refreshLayout=(PtrClassicFrameLayout)rootView.findViewById(R.id.ptrClassicFrameLayout_fragment_choiceness);
		gridView=(HeaderAndFooterGridView)rootView.findViewById(R.id.hfgvContent_fragment_choiceness);
		/**
		 * 获取顶部水平布局View，包括水平滚动广告和固定图片显示
		 */
		footerView=(LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
		headerView=(LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.fragment_choiceness_header, null);
		/**
		 * 获取顶部水平布局View的控件，包括水平滚动广告和固定图片显示
		 */
		bannerPager=(CycleViewPager)headerView.findViewById(R.id.viewPager_fragment_choiceness_header);
		selectLayout=(LinearLayout)headerView.findViewById(R.id.llSelect_fragment_choiceness_header);
		newArrivalLayout=(RelativeLayout)headerView.findViewById(R.id.rlNew_fragment_choiceness_header);
		newIcon=(ImageView)headerView.findViewById(R.id.ivNewIcon_fragment_choiceness_header);
		newPrice=(TextView)headerView.findViewById(R.id.tvNewPrice_fragment_choiceness_header);
		hotLayout=(RelativeLayout)headerView.findViewById(R.id.rlHot_fragment_choiceness_header);
		hotIcon=(ImageView)headerView.findViewById(R.id.ivHotIcon_fragment_choiceness_header);
		hotPrice=(TextView)headerView.findViewById(R.id.tvHotPrice_fragment_choiceness_header);
		scrollContainer=(LinearLayout)headerView.findViewById(R.id.llayout_fragment_choiceness_header);
	}
	
	/**
	 * 初始化数据
	 */
	private void initViews(){
		/**
		 * 给GridView设置头部水平广告View
		 */
		gridView.addHeaderView(headerView);//设置商品表格头部View
		gridView.addFooterView(footerView);//设置底部表格（展示更多商品）
		footerView.setVisibility(View.GONE);//先隐藏
		
		productList=new ArrayList<ShopProductionInfo>();//商品列表产品信息
		gridAdapter=new ShopProductionGridAdapter(getActivity(),productList);//产品适配器
		gridView.setAdapter(gridAdapter);//设置商品展示适配器
		
		
		/**
		 * 设置图片适配器，包括水平滚动广告
		 */
		indicatorViews=new ArrayList<ImageView>();//提示图标，当前状态的图标list
		bannerList=new ArrayList<CommodityInfo>();//图片list
		bannerAdapter=new CommodityImagePagerAdapter(getActivity(),bannerList);//图片适配器
		bannerPager.setAdapter(bannerAdapter);//图片轮播广告适配器
		
		horizontalList=new ArrayList<CommodityInfo>();//水平列表
		
		/**
		 * 加载
		 */
		loadHotGoods();//加载热门商品
		loadBanners();//加载热门图片
		
		/**
		 * PtrClassicFrameLayout
		 */
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}
	
	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		refreshLayout.setPtrHandler(new ChoicenessRefreshListener(this));
		gridView.setOnScrollListener(new ChoicenessScrollListener(this));
		gridView.setOnItemClickListener(new ChoicenessGridItemClickListener(this));
		newArrivalLayout.setOnClickListener(new ChoicenessFeaturedClickListener(this));
		hotLayout.setOnClickListener(new ChoicenessBannerClickListener(this));
		bannerPager.setOnPageChangeListener(new ChoicenessPageChangeListener(this));
	}
	
	/**
	 * Toast
	 * @param string
	 */
	public void showToast(String string){
		Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 加载界面
	 */
	public void showProgressDialog(){
		// Each call creates a new dialog and replaces the field, so only the latest dialog stays
		// referenced.
		progressDialog=new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);//设置在进度条是否以不明确的状态显示
		progressDialog.setCancelable(false);
		progressDialog.show();
		// setContentView comes after show(), because show builds the dialog's default content and
		// would otherwise replace the custom layout.
		progressDialog.setContentView(R.layout.progress_layout);
	}
	
	/**
	 * 加载热门商品
	 */
	final void loadHotGoods() {
		Map<String,String> params=new HashMap<String, String>();
		// The page number is sent as a string, and type is always "2".
		params.put("page", pageIndex+"");
		params.put("type", "2");
		
		SignedJsonObjectRequest request=new SignedJsonObjectRequest(
				ApiEndpoints.categoryListUrl,
				new ChoicenessProductLoadListener(this),
				new ChoicenessLoadErrorPrinter(this),
				params);
		requestQueue.add(request);
	}

	final void loadBanners() {
		// The banner request is sent with an empty parameter map.
		HashMap<String,String> params=new HashMap<String, String>();
		SignedJsonObjectRequest request=new SignedJsonObjectRequest(
				ApiEndpoints.categoryIndexUrl,
				new ChoicenessResponseParser(this),
				new ChoicenessErrorPrinter(this),
				params);
		requestQueue.add(request);
	}
	
	/**
	 * 显示最新商品
	 */
	void refreshNewGoods() {
		// The image URL is the upload base URL followed by the item's goods_index_img path.
		ImageLoader.loadImageAlt(getActivity(), ApiEndpoints.uploadUrl+newGoods.goods_index_img, newIcon);
		newPrice.setText("￥"+newGoods.sale_price);
	}

	/**
	 * 显示热门商品
	 */
	void refreshHotGoods() {
		ImageLoader.loadImageAlt(getActivity(), ApiEndpoints.uploadUrl+hotGoods.goods_index_img, hotIcon);
		hotPrice.setText("￥"+hotGoods.sale_price);
	}
	
	/**
	 * 显示水平商品
	 */
	void refreshHorizontalItems() {
		LayoutInflater inflater;
		inflater=LayoutInflater.from(getActivity());
		// Clearing the container first means repeated calls rebuild the strip instead of appending
		// duplicates.
		scrollContainer.removeAllViews();
		
		for(int i=0;i<horizontalList.size();i++){
			LinearLayout horizontalScrollItem=(LinearLayout)inflater.inflate(R.layout.horizontalscrollview_item, null);
			ImageView itemImage=(ImageView)horizontalScrollItem.findViewById(R.id.ivImg_horizontalscrollview_item);

			ImageLoader.loadImageNoCache(getActivity(), ApiEndpoints.uploadUrl+horizontalList.get(i).goods_index_img, itemImage);
			
			// The listener gets the index i, so a click maps back to the same position in
			// horizontalList.
			itemImage.setOnClickListener(new ChoicenessProductClickListener(this,i));
			scrollContainer.addView(horizontalScrollItem);
		}
	}

	/**
	 * 开启轮播
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with removeCallbacks in onPause, which drops every pending post of this task, so
		// auto-scroll only runs while the fragment is resumed.
		handler.postDelayed(autoScrollTask, 3000);
	}

	/**
	 * 结束轮播
	 */
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(autoScrollTask);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}

	/**
	 * 图片轮播
	 */
	void refreshBanners() {
		if(bannerList!=null){
			bannerAdapter.notifyDataSetChanged();
			
			// The dots are rebuilt after the adapter is notified, so their count matches
			// bannerList.size().
			buildIndicators();//建立提示列表
		}
	}

	/**
	 * 建立提示列表
	 */
	private void buildIndicators() {
		if(bannerAdapter != null){
			bannerAdapter.notifyDataSetChanged();
			indicatorViews.clear();
			selectLayout.removeAllViews();
			LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are in pixels, so these gaps do not scale with screen density.
			itemParams.topMargin=5;
			itemParams.bottomMargin=5;
			itemParams.leftMargin=5;
			itemParams.rightMargin=5;
			
			for(int i = 0; i < bannerList.size(); i++){
				ImageView iv = new ImageView(getActivity());
				iv.setLayoutParams(itemParams);
				
				// The first dot starts highlighted, and selectIndicator moves the highlight later.
				if(i == 0){
					iv.setBackgroundResource(R.drawable.home_bottom_seleter);
				}else {
					iv.setBackgroundResource(R.drawable.home_bottom_none);
				}
				
				indicatorViews.add(iv);
				selectLayout.addView(iv);
			}
		}
	}

	/**
	 * 选择当前的item
	 * @param position
	 */
	void selectIndicator(int position) {
		// Positions outside the dot list are ignored. Example: with 3 dots, position 3 returns at
		// once.
		if(indicatorViews==null||indicatorViews.size()<=position){
			return;
		}
		for(int i=0;i<indicatorViews.size();i++){
			ImageView indicatorView=indicatorViews.get(i);
			// Every dot is reset, and then only the one at position is highlighted, so exactly one
			// dot is lit after a valid call.
			indicatorView.setBackgroundResource(R.drawable.home_bottom_none);
			if(position==i){
				indicatorView.setBackgroundResource(R.drawable.home_bottom_seleter);
			}
		}
	}
	
}
