/*
 * Shop page: reads a shop id and name from the intent, then queues signed requests for the shop
 * details and for a paged, filtered product grid. Response listeners built with this activity fill
 * the header through fillShopInfo and the grid through the shared product list. Two drop-down
 * panels, one for goods type and one for sort order, share one mask view. Which panel is open is
 * tracked in currentScrollView and currentDropDown, so showDropDown, hideDropDown and
 * resetDropDownState must keep those fields in step. Collecting and adding to the cart need a
 * logged-in user and otherwise open LoginActivity. The cart count is reloaded on every onResume.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ShopGoodsAdapter;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.NameValuePair;
import com.campus.model.ShopDetailsInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RestaurantActivity extends BaseActivity {

	static final String TAG = RestaurantActivity.class.getSimpleName();

	// 出现效果
	private Animation slideInAnim;
	// 消失效果
	private Animation slideOutAnim;
	// 背景消失效果
	private Animation maskOutAnim;

	// 标题栏
	private ImageView backButton;
	private TextView titleView;
	private TextView rightTitleView;

	// 收藏按钮
	ImageView collectButton;

	// 头部视图
	private ImageView logoView;
	private TextView nameView;
	private TextView addressView;
	// 星级评分
	private RatingBar serviceRating;
	private RatingBar qualityRating;

	// 筛选按钮
	// 商品类别
	DropDownButtonView shoppingTypeDropDown;
	// 排序
	DropDownButtonView sortDropDown;
	// 筛选界面显示的背景蒙版
	private View maskView;

	// 下拉刷新控件
	PtrClassicFrameLayout refreshLayout;
	// 网格View
	HeaderAndFooterGridView gridView;
	// 尾部加载更多控件
	LinearLayout footerView;

	// 商品类别选择框
	ScrollView shoppingTypeScroll;
	private LinearLayout shoppingTypeContainer;

	// 排序选择框
	ScrollView sortScroll;
	private LinearLayout sortContainer;

	// 店铺id
	private String restaurantId;
	private String restaurantName;

	// 店铺信息
	ShopDetailsInfo shopDetails;
	// 商品列表
	ArrayList<ShopProductionInfo> shopProducts;
	// 商品适配器
	ShopGoodsAdapter productAdapter;

	private ImageView cartIcon;
	TextView cartCountView;

	// 请求相关参数
	String goodsTypeId = "2";
	/**
	 * Filter and paging state sent by loadProducts: goods type "2", ordered by id ascending, page
	 * 1.
	 */
	String orderBy = "id";
	String sortDirection = "ASC";
	int page = 1;

	// 下一页是否正在加载
	boolean isLoading = false;
	// 是否正在刷新
	boolean isRefreshing = false;

	// 当前显示的筛选列表
	private ScrollView currentScrollView;
	// 当前显示的按钮
	private DropDownButtonView currentDropDown;

	// 商品小类别列表
	private List<NameValuePair> shoppingTypes = new ArrayList<NameValuePair>();
	// 排序规则列表
	private List<NameValuePair> sortTypes = new ArrayList<NameValuePair>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restaurant);

		// Views are looked up before the extras are read, but setupViews must come after the
		// extras, since it sends restaurantId and shows restaurantName.
		initViews();
		// 获取参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			restaurantId = bundle.getString("restaurant_id");
			restaurantName = bundle.getString("restaurant_name");
		}

		setupViews();
		// Runs after setupViews because it attaches a listener to productAdapter, which setupViews
		// creates.
		bindListeners();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the count is fetched on first display and
		// again whenever the user returns, for example from the cart.
		loadCartCount();
	}

	// 初始化控件
	private void initViews() {
		// 标题栏
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);
		collectButton = (ImageView) findViewById(R.id.ivRight_base_title);
		// 头部
		logoView = (ImageView) findViewById(R.id.ivRestaurantLogo_activity_restaurant);
		nameView = (TextView) findViewById(R.id.tvRestaurantName_activity_restaurant);
		addressView = (TextView) findViewById(R.id.tvRestaurantAddress_activity_restaurant);
		serviceRating = (RatingBar) findViewById(R.id.rbService_activity_restaurant);
		qualityRating = (RatingBar) findViewById(R.id.rbQuality_activity_restaurant);
		// 筛选栏
		shoppingTypeDropDown = (DropDownButtonView) findViewById(R.id.ddbShoppingType_restaurant_select_item);
		sortDropDown = (DropDownButtonView) findViewById(R.id.ddbSort_restaurant_select_item);

		// 网格控件
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_restaurant);
		gridView = (HeaderAndFooterGridView) findViewById(R.id.hfgvContent_activity_restaurant);
		// The footer is inflated without a parent; setupViews attaches it to the grid.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);

		// 筛选面版部分--------------------------------
		maskView = findViewById(R.id.viewMask_activity_restaurant);
		// 商品类别选项
		shoppingTypeScroll = (ScrollView) findViewById(R.id.slShoppingTypePart_activity_restaurant);
		shoppingTypeContainer = (LinearLayout) findViewById(R.id.llShoppingTypePart_activity_restaurant);
		// 商品排序选项
		sortScroll = (ScrollView) findViewById(R.id.slSortPart_activity_restaurant);
		sortContainer = (LinearLayout) findViewById(R.id.llSortPart_activity_restaurant);

		cartIcon = (ImageView) findViewById(R.id.ivShopCart_activity_restaurant);
		cartCountView = (TextView) findViewById(R.id.tvShoppingCartNum_activity_restaurant);
	}

	private void setupViews() {
		// 加载底部
		gridView.addFooterView(footerView);
		// The footer stays attached but hidden until it is needed.
		footerView.setVisibility(View.GONE);
		// 商品列表
		shopProducts = new ArrayList<ShopProductionInfo>();
		// The adapter holds the same list object as shopProducts, so adding items to that list
		// changes what the grid shows.
		productAdapter = new ShopGoodsAdapter(this, shopProducts);
		gridView.setAdapter(productAdapter);

		// 下拉刷新设置
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		// 加载店铺详情和商品列表
		loadShopInfo();
		loadProducts();

		titleView.setText(restaurantName);
		rightTitleView.setVisibility(View.GONE);
		collectButton.setVisibility(View.VISIBLE);
		// Starts as not collected; fillShopInfo switches the drawable when the details report
		// is_collect "1".
		collectButton.setBackgroundResource(R.drawable.collection_normal);

		// 重置显示 -- 隐藏
		shoppingTypeScroll.setVisibility(View.GONE);
		sortScroll.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		// 设置按钮文字 -- 全部
		shoppingTypeDropDown.setTypeText("");
		shoppingTypeDropDown.setText("全部");
		shoppingTypeDropDown.setChecked(false);
		sortDropDown.setTypeText("");
		sortDropDown.setText("全部");
		sortDropDown.setChecked(false);

		// 初始化下拉数据-------------------
		// 商品小类
		shoppingTypes.add(new NameValuePair("0", "全部"));
		for (GoodsTypeInfo goodsTypeInfo : AppConstants.GOODS_SUB_TYPE_LIST) {
			shoppingTypes.add(new NameValuePair(goodsTypeInfo.id,
					goodsTypeInfo.name));
		}

		// 排序方式
		for (int i = 0; i < AppConstants.SORT_OPTIONS.length; i++) {
			sortTypes.add(new NameValuePair(String.valueOf(i),
					AppConstants.SORT_OPTIONS[i]));
		}

		// 预加载动画
		slideInAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
		slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
		maskOutAnim = AnimationUtils.loadAnimation(this,
				R.anim.dropdown_mask_out);
	}

	// 填充店铺信息
	final void fillShopInfo() {
		// Does nothing until a details response has set shopDetails.
		if (shopDetails != null) {
			// 图片
			CampusApplication.displayImage(
					ApiEndpoints.uploadUrl + shopDetails.shop_logo, logoView);
			nameView.setText(shopDetails.shop_name);
			addressView.setText(shopDetails.shop_address);
			try {
				// Both ratings share one try. If the service value parses to 4.5 but the quality
				// value is "abc", service is first set to 4.5 and then reset to 0 together with
				// quality.
				float service = Float.parseFloat(shopDetails.comment_service);
				serviceRating.setRating(service);
				float quality = Float.parseFloat(shopDetails.comment_quality);
				qualityRating.setRating(quality);
			} catch (NumberFormatException exception) {
				serviceRating.setRating(0);
				qualityRating.setRating(0);
			}

			// 是否被收藏
			if (shopDetails.is_collect.equals("1")) {
				collectButton
						.setBackgroundResource(R.drawable.collection_click);
			}
		}
	}

	// 绑定各类事件
	private void bindListeners() {
		// 返回按钮
		backButton.setOnClickListener(new RestaurantBackClickListener(this));
		collectButton.setOnClickListener(new RestaurantActionClickListener(this));

		// 遮罩点击事件
		maskView.setOnClickListener(new RestaurantReloadClickListener(this));

		// 下拉刷新
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new RestaurantRefreshHandler(this));

		// 滚动监听
		gridView.setOnScrollListener(new RestaurantScrollListener(this));

		// 网格点击事件
		gridView.setOnItemClickListener(new RestaurantItemClickListener(this));
		// 适配器内按钮监听
		productAdapter.setAddCartListener(new RestaurantItemActionListener(
				this));
		// 类别筛选点击
		shoppingTypeDropDown
				.setOnClickListener(new RestaurantTypeFilterClickListener(this));
		// 排序筛选点击
		sortDropDown.setOnClickListener(new RestaurantSortFilterClickListener(
				this));
		// 购物车
		cartIcon.setOnClickListener(new RestaurantCartClickListener(this));
	}

	/**
	 * 打开下方弹出列表
	 */
	final void showDropDown(ScrollView v, DropDownButtonView b,
			String currentText, String title) {
		// 隐藏之前的
		if (this.currentScrollView != null) {
			// A panel that is already open slides out and is hidden before the new one is shown.
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(slideOutAnim);
			currentScrollView.setVisibility(View.GONE);
		}
		// 关闭之前的下拉按钮状态
		if (this.currentDropDown != null) {
			currentDropDown.setChecked(false);
		}
		// Records the new button and panel, so the next call or hideDropDown knows what to close.
		this.currentDropDown = b;
		this.currentScrollView = v;

		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);
		currentScrollView.clearAnimation();
		currentScrollView.startAnimation(slideInAnim);
		currentScrollView.setVisibility(View.VISIBLE);

		// 设置按钮选中状态
		currentDropDown.setChecked(true);

		// 填充选择框
		if (title.equals("Type")) {
			fillShoppingTypeList(currentText);
		} else if (title.equals("Sort")) {
			fillSortList(currentText);
		}

	}

	/**
	 * 隐藏弹出列表
	 */
	final void hideDropDown() {
		// Exit animations start only when a panel is open. resetDropDownState then hides both
		// panels and the mask in every case.
		if (currentScrollView != null) {
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(slideOutAnim);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnim);
		}
		if (this.currentDropDown != null) {
			currentDropDown.setChecked(false);
		}
		// Only the panel reference is cleared; currentDropDown keeps its last button, which is
		// just unchecked again on the next showDropDown.
		currentScrollView = null;
		resetDropDownState();
	}

	/**
	 * 重置下拉列表状态
	 */
	final void resetDropDownState() {
		// Unchecks and hides both panels and the mask, whichever one was open.
		shoppingTypeDropDown.setChecked(false);
		sortDropDown.setChecked(false);

		shoppingTypeScroll.setVisibility(View.GONE);
		sortScroll.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		shoppingTypeScroll.clearAnimation();
		sortScroll.clearAnimation();
		maskView.clearAnimation();
	}

	// 填充商品类别选择列表并设置选中值
	private void fillShoppingTypeList(String currentText) {
		boolean isFirst = true;
		LayoutInflater inflater = LayoutInflater.from(this);
		LinkedList<View> dividers = new LinkedList<View>();
		LinkedList<DropDownItemView> items = new LinkedList<DropDownItemView>();

		// The list is rebuilt on every open, with a divider before every entry except the first.
		// Three types give item, divider, item, divider, item: five children.
		shoppingTypeContainer.removeAllViews();
		for (NameValuePair pair : shoppingTypes) {
			if (isFirst) {
				isFirst = false;
			} else {
				// dividers is created empty in this method, so poll returns null and a new divider
				// is inflated.
				View v = dividers.poll();
				if (v == null) {
					v = inflater
							.inflate(R.layout.dropdowm_list_dividing, null);
				}
				shoppingTypeContainer.addView(v);
			}

			// 填充内容
			DropDownItemView itemView = items.poll();
			View newItem = null;
			if (itemView == null) {
				newItem = inflater.inflate(R.layout.dropdowm_list_item, null);
				itemView = (DropDownItemView) newItem
						.findViewById(R.id.ddivType_dropdown_list_item);
			}
			// Selection is matched against the display text, not the id, so currentText must be a
			// name such as "全部".
			if (currentText.equals(pair.value)) {
				itemView.setItemText(pair.value, true);
			} else {
				itemView.setItemText(pair.value, false);
			}
			// The NameValuePair is stored as the tag so the click listener can tell which entry
			// was picked.
			itemView.setTag(pair);
			itemView.setOnClickListener(new RestaurantCategoryTagClickListener(
					this));
			// The inflated root, not the inner DropDownItemView, is added to the container.
			shoppingTypeContainer.addView(newItem);
		}
	}

	// 填充排序列表并设置选中值
	private void fillSortList(String currentText) {
		boolean isFirst = true;
		LayoutInflater inflater = LayoutInflater.from(this);
		LinkedList<View> dividers = new LinkedList<View>();
		LinkedList<DropDownItemView> items = new LinkedList<DropDownItemView>();

		sortContainer.removeAllViews();
		// Same layout as the type list, but built from sortTypes and with a sort click listener.
		for (NameValuePair pair : sortTypes) {
			if (isFirst) {
				isFirst = false;
			} else {
				View v = dividers.poll();
				if (v == null) {
					v = inflater
							.inflate(R.layout.dropdowm_list_dividing, null);
				}
				sortContainer.addView(v);
			}

			// 填充内容
			DropDownItemView itemView = items.poll();
			View newItem = null;
			if (itemView == null) {
				newItem = inflater.inflate(R.layout.dropdowm_list_item, null);
				itemView = (DropDownItemView) newItem
						.findViewById(R.id.ddivType_dropdown_list_item);
			}
			if (currentText.equals(pair.value)) {
				itemView.setItemText(pair.value, true);
			} else {
				itemView.setItemText(pair.value, false);
			}
			itemView.setTag(pair);
			itemView.setOnClickListener(new RestaurantSortTagClickListener(
					this));
			sortContainer.addView(newItem);
		}
	}

	/**
	 * 修改收藏状态
	 */
	final void toggleCollect() {
		// Without a logged-in user no request is sent and the login screen opens instead.
		if (UserManager.getCurrentUser() != null) {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters
					.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			parameters.put("shop_id", restaurantId);
			parameters.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			parameters.put("school_id", CampusApplication.preferences
					.getString("mschool_id", ""));
			// type and business_type are sent as fixed values with every collect request.
			parameters.put("type", "2");
			parameters.put("business_type", "2");
			SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
					ApiEndpoints.addCollectUrl,
					new RestaurantCollectSuccessListener(this),
					new RestaurantCollectErrorListener(this), parameters);
			CampusApplication.requestQueue.add(jsonObjectRequest);
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	/**
	 * 加载店铺信息
	 */
	final void loadShopInfo() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		parameters.put("shop_id", restaurantId);
		// The stored user id defaults to an empty string when none is saved, so the details
		// request works without a login.
		parameters.put("user_id",
				CampusApplication.preferences.getString("user_id", ""));
		parameters.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));
		LogUtil.logDebug(TAG, parameters.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerShopDetailUrl,
				new RestaurantShopDetailsSuccessListener(this),
				new RestaurantShopDetailsErrorListener(this), parameters);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	/**
	 * 加载商品列表
	 */
	final void loadProducts() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		parameters.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));
		parameters.put("shop_id", restaurantId);
		// Sends the current filter, order and page fields. Changing them and calling this again
		// requests a different slice.
		parameters.put("goods_type_id", goodsTypeId);
		parameters.put("order_by", orderBy);
		parameters.put("sort_direction", sortDirection);
		parameters.put("page", String.valueOf(page));
		LogUtil.logDebug(TAG, parameters.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.goodsListUrl,
				new RestaurantProductionSuccessListener(this),
				new RestaurantProductionErrorListener(this), parameters);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	/**
	 * 商品增加购物车
	 */
	final void addToCart(String id) {
		// Logged-out users go to the login screen and nothing is added.
		if (UserManager.getCurrentUser() == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			parameters.put("goods_id", id);
			parameters.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			parameters.put("business_type", "2");
			parameters.put("school_id", CampusApplication.preferences
					.getString("mschool_id", ""));
			LogUtil.logDebug(TAG, parameters.toString());
			SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
					ApiEndpoints.addCartUrl,
					new RestaurantCountIncrementListener(this),
					new RestaurantErrorListener(this), parameters);
			CampusApplication.requestQueue.add(jsonObjectRequest);
		}
	}

	// 加载购物车数量
	private void loadCartCount() {
		if (UserManager.getCurrentUser() != null) {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			parameters.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			parameters.put("school_id", CampusApplication.preferences
					.getString("mschool_id", ""));
			SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
					ApiEndpoints.cartTotalNumberUrl,
					new RestaurantCountSuccessListener(this),
					new RestaurantCountErrorListener(this), parameters);
			CampusApplication.requestQueue.add(jsonObjectRequest);

		} else {
			// With no logged-in user the count is shown as "0" and nothing is requested.
			cartCountView.setText("0");
		}

	}
}
