/*
 * Shows a paged grid of goods for the dormitory shop whose id is stored in shared preferences,
 * with two drop-down filter tabs and a shopping-cart counter. onCreate finds the views, sets
 * defaults and attaches listener objects that each receive this activity and call back into the
 * package-private methods showDropDown, hideDropDown, loadGoods and addToShopCart. Every goods
 * request is built from the fields goodsTypeId, orderBy, sortDirection and pageNo, so a filter
 * change takes effect only once those fields are set and loadGoods runs again. At most one
 * drop-down panel is open at a time, tracked by currentScrollView and currentButton, with the
 * shared maskView shown behind it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.DorMarketGridAdapter;
import com.campus.model.DorMarketInfo;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

/**
 * Fields without an access modifier are package-private, so the listener classes in
 * com.campus.activity that receive this activity can read and change them.
 */
public class DormitorySMActivity extends BaseActivity{
	/**
	 * Used as the log tag for the request parameters printed by loadGoods and addToShopCart.
	 */
	static final String TAG = DormitorySMActivity.class.getSimpleName();
	private ImageView backButton;
	private TextView titleView;
	private TextView rightTitleView;
	DropDownButtonView allShoppingButton;
	DropDownButtonView sortButton;
	PtrClassicFrameLayout refreshLayout;
	HeaderAndFooterGridView goodsGridView;
	LinearLayout footerView;
	// 遮罩
	private View maskView;

	ScrollView sortScrollView;
	ScrollView allShoppingScrollView;
	private LinearLayout allShoppingContainer;
	private LinearLayout sortContainer;
	private ImageView shopCartIcon;
	TextView shopCartNumView;
	
	/**
	 * Created in initData and handed to goodsAdapter; nothing in this class adds items to it.
	 */
	ArrayList<DorMarketInfo> goodsList;
	DorMarketGridAdapter goodsAdapter;
	// 保存现在是谁处于展开状态
	private ScrollView currentScrollView;
	/**
	 * Button paired with currentScrollView. showDropDown unchecks the old one before checking the
	 * new one; hideDropDown unchecks it but, unlike currentScrollView, leaves the reference set.
	 */
	private DropDownButtonView currentButton;
	/**
	 * The three animations are loaded once in initData and reused by every open and close of a
	 * panel.
	 */
	private Animation inAnimation;
	private Animation outAnimation;
	private Animation maskOutAnimation;
	/**
	 * Defaults sent by loadGoods: order_by "id", sort_direction "ASC", goods_type_id "1", page 1.
	 */
	String orderBy = "id";
	String sortDirection = "ASC";
	String goodsTypeId = "1";
	int pageNo = 1;
	boolean allShoppingShown = false;
	boolean sortShown = false;
	/**
	 * Filled in initData with a ("0", "全部") entry first and then one entry per goods type;
	 * fillAllShoppingOptions turns it into rows.
	 */
	private List<NameValuePair> allShoppingOptions = new ArrayList<NameValuePair>();
	/**
	 * Keys are array indexes as strings, so a SORT_OPTIONS of three labels gives the keys "0", "1"
	 * and "2".
	 */
	private List<NameValuePair> sortOptions = new ArrayList<NameValuePair>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dormitorysm);
		initViews();
		initData();
		initListeners();
		// With no stored dormitory id, getString falls back to "", and ChangeAddressActivity opens
		// on top of this one. onResume rereads preferences for the title and the next request, so
		// an id stored while that screen is open is used on return.
		if (CampusApplication.preferences.getString("mDormitory_id", "").equals("")||CampusApplication.preferences.getString("mDormitory_id", "")==null) {
			startActivity(new Intent(this, ChangeAddressActivity.class));
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);
		allShoppingButton = (DropDownButtonView) findViewById(R.id.ddbAllShopping_activity_dormitorysm);
		sortButton = (DropDownButtonView) findViewById(R.id.ddbSort_activity_dormitorysm);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_dormitorysm);
		goodsGridView = (HeaderAndFooterGridView) findViewById(R.id.hfgvContent_activity_dormitorysm);
		// Inflated with no parent; initData attaches it to the grid as a footer and hides it.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
		maskView = findViewById(R.id.viewMask_activity_dormitorysm);
		allShoppingScrollView = (ScrollView) findViewById(R.id.slAllShoppingPart_activity_dormitorysm);
		allShoppingContainer = (LinearLayout) findViewById(R.id.llAllShoppingPart_activity_dormitorysm);
		sortScrollView = (ScrollView) findViewById(R.id.slSortPart_activity_dormitorysm);
		sortContainer = (LinearLayout) findViewById(R.id.llSortPart_activity_dormitorysm);
		shopCartIcon = (ImageView) findViewById(R.id.ivShopCart_activity_dormitorysm);
		shopCartNumView = (TextView) findViewById(R.id.tvShoppingCartNum_activity_dormitorysm);
	}

	private void initData() {
		// Joins school name and dormitory name with nothing between them, e.g. "A" and "B" give
		// "AB". onResume runs right after onCreate and rewrites the title as "A(B)", so that form
		// is what shows.
		titleView.setText(CampusApplication.preferences.getString(
				"mschool_name", "")
				+ CampusApplication.preferences.getString("mDormitory_name",
						""));
		rightTitleView.setVisibility(View.INVISIBLE);
		// The footer is attached before the adapter is set, and hidden at once.
		goodsGridView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		// 初始化数据，加载数据
		goodsList = new ArrayList<DorMarketInfo>();
		goodsAdapter = new DorMarketGridAdapter(this, goodsList);
		goodsGridView.setAdapter(goodsAdapter);
		// 设置refreshLayout相关属性
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		// 初始化首次数据加载
		loadGoods();
		allShoppingScrollView.setVisibility(View.GONE);
		sortScrollView.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		// Both tabs start labelled "全部", with empty type text and unchecked.
		allShoppingButton.setTypeText("");
		allShoppingButton.setText("全部");
		allShoppingButton.setChecked(false);
		sortButton.setTypeText("");
		sortButton.setText("全部");
		sortButton.setChecked(false);
		// The "0" entry is added before the goods types so "全部" is always the top row of that
		// panel.
		allShoppingOptions.add(new NameValuePair("0", "全部"));
		// One option per GoodsTypeInfo, keyed by its id and showing its name.
		for (GoodsTypeInfo model : AppConstants.GOODS_TYPE_LIST) {
			allShoppingOptions.add(new NameValuePair(model.id, model.name));
		}
		for (int i = 0; i < AppConstants.SORT_OPTIONS.length; i++) {
			sortOptions.add(new NameValuePair(i + "",
					AppConstants.SORT_OPTIONS[i]));
		}
		// 初始化动画
		inAnimation = AnimationUtils.loadAnimation(this,
				R.anim.dropdown_in);
		outAnimation = AnimationUtils.loadAnimation(this,
				R.anim.dropdown_out);
		maskOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.dropdown_mask_out);
	
	
	
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadShopCartNum();
		titleView.setText(CampusApplication.preferences.getString(
				"mschool_name", "")
				+ "("
				+ CampusApplication.preferences.getString("mDormitory_name", "")
				+ ")");
		loadGoods();
	}

	private void initListeners() {
		// 设置各种监听器
		refreshLayout.setLastUpdateTimeRelateObject(this);
		// Each handler is a separate class constructed with this activity and reaches state
		// through the package-private members.
		refreshLayout.setPtrHandler(new DormitoryRefreshListener(this));
		goodsGridView.setOnScrollListener(new DormitoryScrollListener(this));
		goodsGridView.setOnItemClickListener(new DormitoryItemClickListener(this));
		backButton.setOnClickListener(new DormitoryBackClickListener(this));
		titleView.setOnClickListener(new DormitoryAddressClickListener(this));
		maskView.setOnClickListener(new DormitoryRefreshClickListener(this));
		allShoppingButton
				.setOnClickListener(new DormitoryAllTabClickListener(this));
		sortButton.setOnClickListener( new DormitorySortTabClickListener(this));
		// The adapter's add-to-cart callback goes to DormitoryGoodsActionListener; addToShopCart
		// below is the method in this class that sends the add-cart request.
		goodsAdapter.setAddCartListener(new DormitoryGoodsActionListener(this));
		shopCartIcon.setOnClickListener(new DormitoryCartClickListener(this));
	}
	
	// 展开下拉内容的公用方法（dropDown参数表示谁要展开,kind参数是用来判断类型）
	final void showDropDown(ScrollView dropDown, DropDownButtonView dropDownButton, String optionValue, String kind) {
		// The open panel, if any, is closed first, so switching tabs never leaves two panels
		// visible.
		if (currentScrollView != null) {
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(outAnimation);
			currentScrollView.setVisibility(View.GONE);
		}
		if (currentButton != null) {
			currentButton.setChecked(false);
		}
		// The new button and panel become current before they are shown, so a later hideDropDown
		// or showDropDown closes this one.
		currentButton = dropDownButton;
		currentScrollView = dropDown;
		// 显示和设置
		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);
		currentScrollView.clearAnimation();
		currentScrollView.startAnimation(inAnimation);
		currentScrollView.setVisibility(View.VISIBLE);
		currentButton.setChecked(true);
		// 根据kind参数来判断类型
		if (kind.equals("AllShopping")) {
			fillAllShoppingOptions(optionValue);
		}else if (kind.equals("Sort")) {
			fillSortOptions(optionValue);
		}
	}

	// 隐藏下拉内容方法
	final void hideDropDown() {
		// Animations run only when a panel is open; with none open this just resets the tabs.
		if (currentScrollView != null) {
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(outAnimation);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnimation);
		}
		if (currentButton != null) {
			currentButton.setChecked(false);
		}
		// Cleared so the next showDropDown does not try to animate out a panel that is already
		// closed.
		currentScrollView = null;
		resetDropDownButtons();
	}

	// 重置展开按钮
	final void resetDropDownButtons() {
		// Unchecks and hides both tabs and the mask whichever one was open. It leaves
		// currentScrollView and currentButton untouched, so on its own it does not end the tracked
		// open state.
		allShoppingButton.setChecked(false);
		sortButton.setChecked(false);
		allShoppingScrollView.setVisibility(View.GONE);
		sortScrollView.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		allShoppingScrollView.clearAnimation();
		sortScrollView.clearAnimation();
		maskView.clearAnimation();
	}
	
	// 填充全部选项内容
	private void fillAllShoppingOptions(String optionValue) {
		// Rebuilds the panel from scratch on every opening, so rows always match
		// allShoppingOptions and the current selection.
		LayoutInflater inflater = LayoutInflater.from(this);
		// Both queues are new and empty on each call, so poll returns null and every divider and
		// row is freshly inflated.
		LinkedList<View> dividerViews = new LinkedList<View>();
		LinkedList<DropDownItemView> recycledDropDownItemViews = new LinkedList<DropDownItemView>();
		allShoppingContainer.removeAllViews();
		// No divider goes before the first row, so n options produce n-1 dividers; 4 options give
		// 7 children.
		boolean first = true;
		for (NameValuePair optionItem : allShoppingOptions) {
			if (first == true) {
				first = false;
			} else {
				// Add divider
				View dividerView = dividerViews.poll();
				if (dividerView == null) {
					dividerView = inflater.inflate(
							R.layout.dropdowm_list_dividing, null);
				}
				allShoppingContainer.addView(dividerView);
			}
			DropDownItemView dropDownItemView = recycledDropDownItemViews
					.poll();
			View inflatedView = null;
			if (dropDownItemView == null) {
				inflatedView = inflater.inflate(R.layout.dropdowm_list_item,
						null);
				dropDownItemView = (DropDownItemView) inflatedView
						.findViewById(R.id.ddivType_dropdown_list_item);
			}
			// The selected row is found by comparing optionValue with the option's value (its
			// label), not its key; "全部" marks the "0" entry.
			if (optionValue.equals(optionItem.value)) {
				dropDownItemView.setItemText(optionItem.value, true);
			} else {
				dropDownItemView.setItemText(optionItem.value, false);
			}
			// The tag carries the whole NameValuePair, so the click listener can tell which option
			// was picked through getTag.
			dropDownItemView.setTag(optionItem);
			dropDownItemView
					.setOnClickListener(new DormitoryCategoryClickListener(this));
			// The whole inflated row layout is added, not just the DropDownItemView found inside
			// it.
			allShoppingContainer.addView(inflatedView);
		}
	}
	
	// 填充排序选项内容
	private void fillSortOptions(String optionValue){
		// Same build as fillAllShoppingOptions, over sortOptions and with
		// DormitorySortClickListener on each row.
		LayoutInflater inflater = LayoutInflater.from(this);
		LinkedList<View> dividerViews = new LinkedList<View>();
		LinkedList<DropDownItemView> recycledDropDownItemViews = new LinkedList<DropDownItemView>();
		sortContainer.removeAllViews();
		boolean first = true;
		for (NameValuePair optionItem : sortOptions) {
			if (first == true) {
				first = false;
			} else {
				// Add divider
				View dividerView = dividerViews.poll();
				if (dividerView == null) {
					dividerView = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				sortContainer.addView(dividerView);
			}
			DropDownItemView dropDownItemView = recycledDropDownItemViews.poll();
			View inflatedView = null;
			if (dropDownItemView == null) {
				inflatedView = inflater.inflate(R.layout.dropdowm_list_item, null);
				dropDownItemView = (DropDownItemView) inflatedView.findViewById(R.id.ddivType_dropdown_list_item);
			}
			if (optionValue.equals(optionItem.value)) {
				dropDownItemView.setItemText(optionItem.value, true);
			} else {
				dropDownItemView.setItemText(optionItem.value, false);
			}
			dropDownItemView.setTag(optionItem);
			dropDownItemView.setOnClickListener(new DormitorySortClickListener(this));
			sortContainer.addView(inflatedView);
		}
	
	}
	
	/**
	 * Builds the request from preferences and the filter fields and only queues it; the goods
	 * arrive later through DormitoryMarketResponseListener, or DormitoryMarketErrorListener on
	 * failure.
	 */
	final void loadGoods() {
		// 加载数据开始
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// shop_id is the stored dormitory id, or "" when none is stored.
		params.put("shop_id", CampusApplication.preferences.getString(
				"mDormitory_id", ""));
		params.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));
		params.put("goods_type_id", goodsTypeId);
		params.put("order_by", orderBy);
		params.put("sort_direction", sortDirection);
		// The page goes out as a decimal string, e.g. pageNo 2 becomes "2".
		params.put("page", pageNo + "");
		LogUtil.logDebug(TAG, params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.goodsListUrl, new DormitoryMarketResponseListener(
						this), new DormitoryMarketErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
	
	// 加载购物车数量
	private void loadShopCartNum() {
		// Asks the server for the count only when a user is logged in.
		if (UserManager.getCurrentUser() != null) {
			// 加载数据开始
			Map<String, String> params = new HashMap<String, String>();
			params.put("user_id", CampusApplication.preferences.getString(
					"user_id", ""));
			params.put("school_id", CampusApplication.preferences.getString(
					"mschool_id", ""));
			params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
					ApiEndpoints.cartTotalNumberUrl,
					new DormitoryCountResponseListener(this),
					new DormitoryCountErrorListener(this), params);
			CampusApplication.requestQueue.add(jsonObjectRequest);
		} else {
			// Without a user the badge shows "0" at once and no request is made.
			shopCartNumView.setText("0");
		}
	}

	final void addToShopCart(String goodId) {
		// Without a user the login screen opens and no request is sent; the item is not added
		// after logging in.
		if (UserManager.getCurrentUser() == null) {
			startActivity(new Intent(this,LoginActivity.class));
		}else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			params.put("goods_id", goodId);
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			// business_type is fixed at "1" for every add from this screen.
			params.put("business_type", "1");
			params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			LogUtil.logDebug(TAG, params.toString());
			// The result is handled asynchronously by DormitoryPostResponseListener or
			// DormitoryPostErrorListener.
			SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
					ApiEndpoints.addCartUrl, new DormitoryPostResponseListener(this),
					new DormitoryPostErrorListener(this), params);
			CampusApplication.requestQueue.add(jsonObjectRequest);
		}

	}

}
