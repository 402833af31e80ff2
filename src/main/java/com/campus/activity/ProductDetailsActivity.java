/*
 * Shows one product's detail page and its buy, cart and collect actions. onCreate reads the goods
 * id and optional mall flag from the launching intent, finds the views, attaches the grid adapter,
 * sends the goods-detail request and binds click listeners. Each listener and response object is
 * constructed with this activity, and the package-visible methods (showGoodsDetail, showComments,
 * loadComments, addToCart, collectGoods) work from the shared fields goodsId, goodsInfo and
 * comments. Every request is queued on the application's shared request queue, so results arrive
 * later through those response objects; showGoodsDetail and showComments need goodsInfo to be
 * assigned first.
 */
package com.campus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.GoodsAdapter;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import com.campus.model.CommentInfo;
import com.campus.model.CommodityInfo;
import com.campus.model.PulishImgInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.view.CircleImageView;
import com.campus.view.FullGirdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailsActivity extends BaseActivity
{
	static final String TAG = ProductDetailsActivity.class.getSimpleName();
	// 标题部分控件
	private ImageView backIcon;//返回按钮
	private TextView titleView;//标题
	private TextView rightTextView;
	private ImageView rightIcon;
	/**
	 * Defaults to empty, so without a "goods_id" extra every request below sends an empty
	 * goods_id.
	 */
	String goodsId = "";
	//详情
	private ImageView productIcon;//商品图片
	private TextView nameView;//商品名称
	private TextView priceView;//现价
	private TextView oldPriceView;//原价
	private TextView mall99View;//99商城
	private TextView salesNumView;//销量
	private TextView viewNumView;//浏览量
	//评论部分
	private LinearLayout commentPartView;//评论按钮
	private TextView commentNumView;//评论人数
	private RatingBar starsBar;//满意程度
	private TextView starsNumView;//满意程度
	//详情
	private FullGirdView contentGridView;
	GoodsAdapter contentAdapter;
	ArrayList<CommodityInfo> commodities; 
	/**
	 * Not assigned by the methods here; showGoodsDetail and showComments dereference it, so it
	 * must be set before either runs.
	 */
	ShopProductionInfo goodsInfo;
	private LinearLayout commentContainer;
	
	/**
	 * showComments renders at most the first three entries of this list.
	 */
	ArrayList<CommentInfo> comments = new ArrayList<CommentInfo>();
	
	//底部按钮
	private TextView shopView;
	private TextView storeView;
	TextView collectView;
	private TextView addCartView;
	private TextView buyView;
	//是否是商城
	private boolean isMall = false;
	boolean isLoaded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productdetails);
		Bundle bundle = getIntent().getExtras();
		
		// This block runs only when both extras are present and is the only place isMall is set,
		// so without "is_mall" the page acts as a non-mall product.
		if (bundle != null && bundle.containsKey("goods_id")&&bundle.containsKey("is_mall"))
		{
			goodsId = bundle.getString("goods_id");
			LogUtil.logDebug(TAG, goodsId);
			isMall =bundle.getBoolean("is_mall");
		}
		// Reassigns goodsId whenever "goods_id" exists, so when both extras are present the id is
		// simply read a second time with the same value.
		if (bundle != null && bundle.containsKey("goods_id"))
		{
			goodsId = bundle.getString("goods_id");
			LogUtil.logDebug(TAG, goodsId);
		}
		
		// Order matters: initViews must fill the view fields before initTitleAndGrid uses them and
		// sends the detail request, and bindListeners needs the same views.
		initViews();
		initTitleAndGrid();
		bindListeners();
	}
	private void initViews()
	{
		backIcon = (ImageView) findViewById(R.id.ivBack_base_title);//关闭
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);//标题
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		rightIcon = (ImageView) findViewById(R.id.ivRight_base_title);
		//详情
		productIcon = (ImageView)findViewById(R.id.ivIcon_activity_productdetails);
		nameView = (TextView)findViewById(R.id.tvName_activity_productdetails);
		priceView = (TextView)findViewById(R.id.tvPrice_activity_productdetails);
		oldPriceView = (TextView)findViewById(R.id.tvOldPrice_activity_productdetails);
		mall99View = (TextView)findViewById(R.id.tvM99_activity_productdetails);
		salesNumView = (TextView)findViewById(R.id.tvNum_activity_productdetails);
		viewNumView = (TextView)findViewById(R.id.tvViewNum_activity_productdetails);
		//评论部分
		commentPartView = (LinearLayout)findViewById(R.id.llCommentPart_activity_productdetails);
		commentNumView = (TextView)findViewById(R.id.tvCommentNum_activity_productdetails);
		starsBar = (RatingBar)findViewById(R.id.rbStars_activity_productdetails);
		starsNumView = (TextView)findViewById(R.id.tvStarsNum_activity_productdetails);
		
		commentContainer = (LinearLayout)findViewById(R.id.llCommentContent_activity_productdetails);
		//详情
		contentGridView = (FullGirdView)findViewById(R.id.fgvContent_activity_productdetails);
		//底部控件
		shopView = (TextView)findViewById(R.id.tvShop_activity_productdetails);
		storeView = (TextView)findViewById(R.id.tvStore_activity_productdetails);
		collectView = (TextView)findViewById(R.id.tvCollection_activity_productdetails);
		addCartView = (TextView)findViewById(R.id.tvAddCart_activity_productdetails);
		buyView = (TextView)findViewById(R.id.tvBuy_activity_productdetails);
	}
	private void initTitleAndGrid()
	{
		//头部设置
		titleView.setText("产品详情");//标题
		// Hidden, so the right-hand title text takes no space.
		rightTextView.setVisibility(View.GONE);
		// INVISIBLE keeps the icon's space in the title bar, unlike the GONE text above.
		rightIcon.setVisibility(View.INVISIBLE);
		//商品详情
		commodities = new ArrayList<>();
		// The adapter is given this same list instance, so entries added to commodities are what
		// the grid shows.
		contentAdapter = new GoodsAdapter(this, commodities);
		contentGridView.setAdapter(contentAdapter);
		
		//加载商品详情
		loadGoodsDetail();
	}
	
	private void bindListeners()
	{
		backIcon.setOnClickListener(new ProductDetailsCloseClickListener(this));
		mall99View.setOnClickListener(new ProductDetailsNoopClickListener(this));
		productIcon.setOnClickListener(new ProductDetailsPhotoClickListener(this));
		contentGridView.setOnItemClickListener(new ProductDetailsItemClickListener(this));
		commentPartView.setOnClickListener(new ProductDetailsCommentClickListener(this));
		shopView.setOnClickListener(new ProductDetailsChatClickListener(this));
		storeView.setOnClickListener(new ProductDetailsShopClickListener(this));
		collectView.setOnClickListener(new ProductDetailsActionClickListener(this));
		addCartView.setOnClickListener(new ProductDetailsRefreshClickListener(this));
		buyView.setOnClickListener(new ProductDetailsBuyClickListener(this));
	}
	
	
	/**
	 * 加入购物车
	 */
	final void addToCart()
	{
		// Without a logged-in user no request is sent; the login screen opens and the user must
		// tap again afterwards.
		if (UserManager.getCurrentUser() == null)
		{
			Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
			startActivity(intent);
		}
		else
		{
			Map<String, String> paramsMap = new HashMap<>();
			paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			paramsMap.put("goods_id", this.goodsId);
			paramsMap.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			// business_type depends on the isMall flag from the intent: "4" for mall goods, "3"
			// otherwise.
			if(isMall){
				
				paramsMap.put("business_type", "4");
			}else{
				
				paramsMap.put("business_type", "3");
			}
			paramsMap.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			
			LogUtil.logDebug(TAG, paramsMap.toString());
			SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
																				ApiEndpoints.addCartUrl,
																				new ProductDetailsCartResponseListener(this), 
																				new ProductDetailsErrorListener(this),
																				paramsMap);
			// Asynchronous: the outcome is handled only by the cart response or error listener.
			CampusApplication.requestQueue.add(jsonRequest);
		}
	}
	
	/**
	 * 加载页面后加载的接口
	 */
	private void loadGoodsDetail()
	{
		// Unlike addToCart and collectGoods there is no login check; a missing user_id preference
		// is sent as an empty string.
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		paramsMap.put("goods_id", this.goodsId);
		paramsMap.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		paramsMap.put("school_id",CampusApplication.preferences.getString("mschool_id", ""));
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
																			ApiEndpoints.goodsDetailUrl,
																			new ProductDetailsInfoResponseListener(this), 
																			new ProductDetailsInfoErrorListener(this),
																			paramsMap);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	/**
	 * 加载评论列表
	 */
	final void loadComments()
	{
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		paramsMap.put("goods_id", this.goodsId);
		// Only the first page of comments is requested.
		paramsMap.put("page", "1");
		
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(																		
																				ApiEndpoints.commentListUrl,
																				new ProductDetailsCommentResponseListener(this),
																				new ProductDetailsCommentErrorListener(this),
																				paramsMap);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/**
	 * 渲染商品界面
	 */
	final void showGoodsDetail()
	{
		//基本信息
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + goodsInfo.goods_index_img, productIcon);
		// The shared static image list is cleared and refilled with just this product's cover URL,
		// so any reader of PUBLISH_IMAGE_LIST afterwards sees this single image.
		AppConstants.PUBLISH_IMAGE_LIST.clear();
		PulishImgInfo pulishImgInfo = new PulishImgInfo();
		pulishImgInfo.url = ApiEndpoints.uploadUrl + goodsInfo.goods_index_img;
		AppConstants.PUBLISH_IMAGE_LIST.add(pulishImgInfo);
		nameView.setText(goodsInfo.goods_name);
		priceView.setText("￥"+goodsInfo.sale_price);
		oldPriceView.setText("￥"+goodsInfo.market_price);
		// setFlags replaces the paint's whole flag set with strike-through rather than adding it.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		salesNumView.setText("月销售量"+goodsInfo.sale_num+"件");
		viewNumView.setText("浏览"+goodsInfo.view_num +"次");
		commentNumView.setText("评论("+goodsInfo.comment_num+")");
		// is_collect must be non-null; only "1" swaps in the collected drawable, and any other
		// value leaves the layout's default icon.
		if(goodsInfo.is_collect.equals("1")){
			Drawable drawable= this.getResources().getDrawable(R.drawable.collect_clicked);
			// setCompoundDrawables uses the drawable's bounds as given, so they are set to its
			// intrinsic size first or it would draw with empty bounds.
			drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
			collectView.setCompoundDrawables(null, drawable, null, null);
		}
		
	}
	
	final void showComments(){
		// The count is compared as text, so only exactly "0" takes the zero-rating branch.
		if(!goodsInfo.comment_num.equals("0")){
			float level=0;
			try {
				// Average star level is the sum of total quality and total service scores divided
				// by twice the comment count; e.g. quality "18", service "16", count "4" gives 34
				// / 8 = 4.25. Any unparsable field yields 0.
				level=(Float.parseFloat(goodsInfo.comment_quality)+Float.parseFloat(goodsInfo.comment_service))/(Integer.parseInt(goodsInfo.comment_num)*2);
			} catch (NumberFormatException e) {
				level=0;
			}
			starsBar.setRating(level);
			starsNumView.setText(level+"");
		} else{
			starsBar.setRating(0);
			starsNumView.setText("0.0");
		}
		LayoutInflater layoutInflater;
		LinearLayout commentlinearLayout;
		int len=0;
		// Caps rendering at three comments, e.g. five loaded comments show three rows and two show
		// two.
		if(comments.size()<3){
			len=comments.size();
		}else{
			len=3;
		}
		for (int i = 0; i < len; i++) {
			if(i<3){
				layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Each row is inflated without a parent, so it gets default layout params when
				// added to commentContainer.
				commentlinearLayout = (LinearLayout)layoutInflater.inflate(R.layout.product_comment_item, null);
				CircleImageView userIcon = (CircleImageView)commentlinearLayout.findViewById(R.id.civIcon_production_comment_item);
				TextView userName = (TextView)commentlinearLayout.findViewById(R.id.tvName_production_comment_item);
				RatingBar level= (RatingBar)commentlinearLayout.findViewById(R.id.rbStars_production_comment_item);
				TextView commentContentView = (TextView)commentlinearLayout.findViewById(R.id.tvContent_production_comment_item);
				TextView addTime = (TextView)commentlinearLayout.findViewById(R.id.tvTime_production_comment_item);

				CampusApplication.displayImage(ApiEndpoints.uploadUrl+comments.get(i).User.face, userIcon);
				userName.setText(comments.get(i).User.nick);
				// A row's rating is the mean of its quality and service scores, e.g. "4" and "5"
				// give 4.5; if either is null the row shows 5, and if either fails to parse it
				// shows 0.
				if(comments.get(i).comment_quality!=null&&comments.get(i).comment_service!=null ){
					float nums=0;
					try {
						float qualityLevel=Float.parseFloat(comments.get(i).comment_quality);
						qualityLevel=qualityLevel+Float.parseFloat(comments.get(i).comment_service);
						nums=qualityLevel/2;
					} catch (NumberFormatException e) {
						nums=0;
					}
					level.setRating(nums);
				}else{
					level.setRating(5);
				}
					
				
				commentContentView.setText(comments.get(i).content);
				addTime.setText(comments.get(i).created_time);
				// Rows are appended without clearing the container, so another call adds further
				// rows after the existing ones.
				commentContainer.addView(commentlinearLayout);
			}
			
		}
		
	}
	/**
	 * 收藏商品
	 */
	final void collectGoods()
	{
		// Same login gate as addToCart: with no user the login screen opens and nothing is sent.
		if (UserManager.getCurrentUser() == null)
		{
			Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
			startActivity(intent);
		}
		else
		{
			Map<String, String> paramsMap = new HashMap<>();
			paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			paramsMap.put("goods_id", this.goodsId);
			paramsMap.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			paramsMap.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			// Unlike addToCart, business_type here is fixed at "3" whatever isMall holds, and
			// "type" is fixed at "1".
			paramsMap.put("business_type", "3");
			paramsMap.put("type", "1");
			SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(																		
																					ApiEndpoints.addCollectUrl,
																					new ProductDetailsCollectResponseListener(this), 
																					new ProductDetailsCollectErrorListener(this),
																					paramsMap);
			CampusApplication.requestQueue.add(jsonRequest);
		}
	
	}
}
