/*
 * Builds a goods page: a pull-to-refresh grid whose headers hold a banner pager with indicator
 * dots, a new-item card, a hot-item card and a copy of the three-button filter bar, with paged
 * goods below. A second filter bar outside the grid starts hidden. Each filter (type, distance,
 * sort) exists as a button in both bars, and showDropDown checks one pair and opens its panel over
 * a mask, while hideDropDown and resetFilterViews close it. categoryId, sortType and page feed
 * loadGoodsList, and loadBanner requests the banner items. Listener classes receive this fragment
 * and call back into its package-private methods.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CommodityImagePagerAdapter;
import com.campus.adapter.MallGoodsAdapter;
import com.campus.model.CommodityInfo;
import com.campus.model.MallGoodsInfo;
import com.campus.model.NameValuePair;
import com.campus.view.CycleViewPager;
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

public class CommodityFragment extends Fragment {
	static final String TAG = CommodityFragment.class.getSimpleName();

	PtrClassicFrameLayout refreshLayout;
	private HeaderAndFooterGridView gridView;

	/**
	 * Outer filter bar, separate from the grid; setupViews starts it hidden.
	 */
	LinearLayout filterBar;
	ScrollView typePanel, distancePanel, sortPanel;
	private LinearLayout typeContainer, distanceContainer, sortContainer;
	View maskView;

	/**
	 * Buttons in the outer bar; the sticky trio below are the same layout's buttons inflated a
	 * second time as a grid header.
	 */
	DropDownButtonView typeFilterButton, distanceFilterButton, sortFilterButton;
	DropDownButtonView stickyTypeButton, stickyDistanceButton, stickySortButton;

	/**
	 * The button pair checked for the open panel; which of the two lands in which field depends on
	 * showDropDown's inValue.
	 */
	private DropDownButtonView openedButton, openedButtonSecond;
	/**
	 * The panel now shown, or null when none is open; showDropDown hides it before opening
	 * another.
	 */
	private ScrollView openedPanel;
	private Animation dropdownInAnim, dropdownOutAnim, maskOutAnim;

	/**
	 * Start as empty objects rather than null; bindNewGoods and bindHotGoods read their image
	 * path, name and price.
	 */
	CommodityInfo newCommodity = new CommodityInfo();
	CommodityInfo hotCommodity = new CommodityInfo();

	private LinearLayout headerView;
	CycleViewPager bannerPager;
	private LinearLayout indicatorLayout;// 轮播
	private ArrayList<ImageView> indicatorDots;
	private LinearLayout newLayout;
	private ImageView newImage;
	private TextView newName, newPrice;
	private LinearLayout hotLayout;
	private ImageView hotImage;
    private TextView hotName, hotPrice;
	LinearLayout footerView;
	LinearLayout stickyFilterBar;
	/**
	 * Banner items; refreshIndicators draws one dot for each element.
	 */
	ArrayList<CommodityInfo> commodityList;
	MallGoodsAdapter goodsAdapter;
	CommodityImagePagerAdapter bannerAdapter;
	ArrayList<MallGoodsInfo> goodsList;
	boolean isLoading = false, isRefreshing = false, hasMore = false;

	/**
	 * screenHeight is read once in onCreate, while filterBarBottom is recomputed on each
	 * adjustDropDownLayout call.
	 */
	private int screenHeight, filterBarBottom;
	/**
	 * Option lists rebuilt in setupViews; each fill method turns one of them into panel rows.
	 */
	private List<NameValuePair> typeOptions = new ArrayList<NameValuePair>();
	private List<NameValuePair> distanceOptions = new ArrayList<NameValuePair>();
	private List<NameValuePair> sortOptions = new ArrayList<NameValuePair>();

	/**
	 * One-based page plus category and sort codes sent by loadGoodsList; both codes start empty.
	 */
	int page = 1;
	String categoryId = "", sortType = "";

	public CommodityFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		// Full display height in pixels, later used to size the mask below the filter bar.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_commodity, null);
		
        // Order matters: setupViews uses the views found here, and bindListeners needs objects
        // that setupViews creates.
        initViews(rootView);
        setupViews();
        bindListeners();
        
        return rootView;
	}
	
    private void initViews(View rootView) {
    	refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptrClassicFrameLayout_fragment_commodity);
        gridView = (HeaderAndFooterGridView) rootView.findViewById(R.id.hfgvContent_fragment_commodity);
        filterBar = (LinearLayout) rootView.findViewById(R.id.llSelectPart_fragment_commodity);
        maskView = rootView.findViewById(R.id.viewMask_fragment_commodity);
        
        typeFilterButton = (DropDownButtonView) rootView.findViewById(R.id.ddbType_select_item);
        distanceFilterButton = (DropDownButtonView) rootView.findViewById(R.id.ddbDistance_select_item);
        sortFilterButton = (DropDownButtonView) rootView.findViewById(R.id.ddbSort_select_item);
        typePanel = (ScrollView) rootView.findViewById(R.id.slTypePart_fragment_commodity);
        typeContainer = (LinearLayout) rootView.findViewById(R.id.llTypePart_fragment_commodity);
        distancePanel = (ScrollView) rootView.findViewById(R.id.slDistancePart_fragment_commodity);
        distanceContainer = (LinearLayout) rootView.findViewById(R.id.llDistancePart_fragment_commodity);
        sortPanel = (ScrollView) rootView.findViewById(R.id.slSortPart_fragment_commodity);
        sortContainer = (LinearLayout) rootView.findViewById(R.id.llSortPart_fragment_commodity);
        
        // Footer, header and sticky bar are inflated without a parent and later handed to the
        // grid.
        footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commodity_header, null);
		bannerPager = (CycleViewPager) headerView.findViewById(R.id.viewPager_fragment_commodity_header);
        indicatorLayout = (LinearLayout) headerView.findViewById(R.id.llSelect_fragment_commodity_header);
        newLayout = (LinearLayout) headerView.findViewById(R.id.llNew_fragment_commodity_header);
        newImage = (ImageView) headerView.findViewById(R.id.ivNew_fragment_commodity_header);
        newName = (TextView) headerView.findViewById(R.id.tvNewName_fragment_commodity_header);
        newPrice = (TextView) headerView.findViewById(R.id.tvNewPrice_fragment_commodity_header);
        hotLayout = (LinearLayout) headerView.findViewById(R.id.llHot_fragment_commodity_header);
        hotImage = (ImageView) headerView.findViewById(R.id.ivHot_fragment_commodity_header);
        hotName = (TextView) headerView.findViewById(R.id.tvHotName_fragment_commodity_header);
        hotPrice = (TextView) headerView.findViewById(R.id.tvHotPrice_fragment_commodity_header);
        // A separate inflation of the filter bar layout, so its buttons share ids with the outer
        // bar's; looking them up through stickyFilterBar rather than rootView keeps the two sets
        // apart.
        stickyFilterBar = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.select_item, null);
        stickyTypeButton = (DropDownButtonView) stickyFilterBar.findViewById(R.id.ddbType_select_item);
        stickyDistanceButton = (DropDownButtonView) stickyFilterBar.findViewById(R.id.ddbDistance_select_item);
        stickySortButton = (DropDownButtonView) stickyFilterBar.findViewById(R.id.ddbSort_select_item);
	}

	private void setupViews() {
		// Only the copy inside the grid header shows at first.
		filterBar.setVisibility(View.GONE);
		// Header order fixes the layout: the banner block comes first, then the filter bar copy,
		// then the goods rows.
		gridView.addHeaderView(headerView);
		gridView.addHeaderView(stickyFilterBar);
		gridView.addFooterView(footerView);

		goodsList = new ArrayList<MallGoodsInfo>();
		goodsAdapter = new MallGoodsAdapter(getActivity(), goodsList);
		gridView.setAdapter(goodsAdapter);

		indicatorDots = new ArrayList<ImageView>();
		commodityList = new ArrayList<CommodityInfo>();

		// 轮播
		loadBanner();
		// 商品列表
		loadGoodsList();
		
		// Pull gesture and header close timings for the refresh layout.
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        
        // All panels and the mask start hidden; showDropDown makes one panel and the mask visible.
        typePanel.setVisibility(View.GONE);
		distancePanel.setVisibility(View.GONE);
		sortPanel.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		// Both bars get the same default labels, so either copy shows the same state.
		stickyTypeButton.setTypeText("");
		stickyTypeButton.setText("所有商品");
		stickyTypeButton.setChecked(false);
		stickyDistanceButton.setTypeText("");
		stickyDistanceButton.setText("全部");
		stickyDistanceButton.setChecked(false);
		stickySortButton.setTypeText("");
		stickySortButton.setText("全部");
		stickySortButton.setChecked(false);

		typeFilterButton.setTypeText("");
		typeFilterButton.setText("所有商品");
		typeFilterButton.setChecked(false);
		distanceFilterButton.setTypeText("");
		distanceFilterButton.setText("全部");
		distanceFilterButton.setChecked(false);
		sortFilterButton.setTypeText("");
		sortFilterButton.setText("全部");
		sortFilterButton.setChecked(false);

		// Cleared first because these lists are fields that outlive the view, so a second
		// setupViews call on a recreated view does not append duplicates.
		typeOptions.clear();
		distanceOptions.clear();
		sortOptions.clear();

		for (int i = 0; i < AppConstants.GOODS_SPEC_LIST.size(); i++) {
			typeOptions.add(new NameValuePair(AppConstants.GOODS_SPEC_LIST.get(i).id, AppConstants.GOODS_SPEC_LIST.get(i).name));
        }
        // Prepended after the loop, so index 0 is the entry with an empty id and the spec entries
        // follow in their original order.
        typeOptions.add(0, new NameValuePair("", "全部商品"));

		for (int i = 0; i < AppConstants.DISTANCE_RANGES.length; i++) {
			// Ids are the array indices as strings, e.g. the third range gets id "2"; the same
			// holds for the sort options.
			distanceOptions.add(new NameValuePair(i + "", AppConstants.DISTANCE_RANGES[i]));
		}

		for (int i = 0; i < AppConstants.SORT_OPTIONS.length; i++) {
			sortOptions.add(new NameValuePair(i + "", AppConstants.SORT_OPTIONS[i]));
		}

		// Loaded once here and reused by every open and close.
		dropdownInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_in);
		dropdownOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_out);
		maskOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_mask_out);
    }

    private void bindListeners() {
    	// Each filter has separate listeners for its outer and its sticky button; those classes
    	// pick the panel, button pair and values passed to showDropDown.
    	newLayout.setOnClickListener(new CommodityDetailClickListener(this));
        hotLayout.setOnClickListener(new CommodityHotClickListener(this));
        
        refreshLayout.setPtrHandler(new CommodityPtrHandler(this));
        
    	gridView.setOnScrollListener(new CommodityScrollListener(this));
    	gridView.setOnItemClickListener(new CommodityItemClickListener(this));
    	
        // 轮播
        bannerPager.setOnPageChangeListener(new CommodityPageChangeListener(this));
        
        // Tapping the dimmed mask goes to a reset listener.
        maskView.setOnClickListener(new CommodityResetClickListener(this));
		stickyTypeButton.setOnClickListener(new CommodityTypeToggleListener(this));
		typeFilterButton.setOnClickListener(new CommodityAreaToggleListener(this));
		distanceFilterButton.setOnClickListener(new CommodityOutDistanceListener(this));
		stickyDistanceButton.setOnClickListener(new CommodityInDistanceListener(this));
		sortFilterButton.setOnClickListener(new CommoditySortOutListener(this));
		stickySortButton.setOnClickListener(new CommoditySortInListener(this));
    }

	/**
	 * Steps: hide the previous panel, uncheck the previous pair, show the mask and the new panel,
	 * check the new pair, then rebuild the panel's rows with outValue marked as selected. type
	 * must be "Type", "Distance" or "Sort" for rows to be rebuilt; any other value leaves the
	 * panel's old rows in place.
	 */
	final void showDropDown(final ScrollView panel, DropDownButtonView outButton, DropDownButtonView inButton, String outValue, String inValue, String type) {
		if (openedPanel != null) {
			openedPanel.clearAnimation();
			openedPanel.startAnimation(dropdownOutAnim);
			openedPanel.setVisibility(View.GONE);
		}

		if (openedButton != null) {
			openedButton.setChecked(false);
		}
		if (openedButtonSecond != null) {
			openedButtonSecond.setChecked(false);
		}

		openedPanel = panel;
		
		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);
		openedPanel.clearAnimation();
		openedPanel.startAnimation(dropdownInAnim);
		openedPanel.setVisibility(View.VISIBLE);

		// Only the roles differ: with "Out" outButton goes to openedButton, otherwise inButton
		// does. Both are checked either way, so the two bars stay in step.
		if (inValue.equals("Out")) {
			openedButton = outButton;
			openedButton.setChecked(true);

			openedButtonSecond = inButton;
			openedButtonSecond.setChecked(true);
		} else {
			openedButtonSecond = outButton;
			openedButtonSecond.setChecked(true);

			openedButton = inButton;
			openedButton.setChecked(true);
		}

		if (type.equals("Type")) {
			fillTypeOptions(outValue);
		} else if (type.equals("Distance")) {
			fillDistanceOptions(outValue);
		} else if (type.equals("Sort")) {
			fillSortOptions(outValue);
		}
	}

	/**
	 * Starts the out animations of panel and mask and unchecks the open pair when they are set.
	 * Then resetFilterViews sets every panel and the mask to GONE and clears their animations.
	 */
	final void hideDropDown() {
		if (openedPanel != null) {
			openedPanel.clearAnimation();
			openedPanel.startAnimation(dropdownOutAnim);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnim);
		}
		if (openedButton != null) {
			openedButton.setChecked(false);
		}
		if (openedButtonSecond != null) {
			openedButtonSecond.setChecked(false);
		}
		// Set to null so the next showDropDown has no old panel to hide, and a second hideDropDown
		// skips the animations.
		openedPanel = null;

		resetFilterViews();
	}

	/**
	 * Unchecks only the sticky buttons; the outer ones are unchecked through openedButton and
	 * openedButtonSecond in hideDropDown.
	 */
	final void resetFilterViews() {
		stickyTypeButton.setChecked(false);
		stickyDistanceButton.setChecked(false);
		stickySortButton.setChecked(false);

		typePanel.setVisibility(View.GONE);
		distancePanel.setVisibility(View.GONE);
		sortPanel.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		typePanel.clearAnimation();
		distancePanel.clearAnimation();
		sortPanel.clearAnimation();
		maskView.clearAnimation();
	}

	/**
	 * Rebuilds the type rows from scratch. A divider goes before each row but the first, so n
	 * options give n rows and n-1 dividers, e.g. 4 options give 4 rows and 3 dividers. The row
	 * whose value equals the passed string is drawn as selected.
	 */
	private void fillTypeOptions(String type) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Both lists are new and empty on each call, so every poll returns null and each divider
		// and row is freshly inflated.
		LinkedList<View> tempDividers = new LinkedList<View>();
		LinkedList<DropDownItemView> tempItemViews = new LinkedList<DropDownItemView>();

		typeContainer.removeAllViews();

		boolean isFirst = true;
		for (NameValuePair option : typeOptions) {
			if (isFirst) {
				isFirst = false;
			} else {
				View divider = tempDividers.poll();
				if (divider == null) {
					divider = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				typeContainer.addView(divider);
			}

			View itemlRoot = null;
			DropDownItemView itemView = tempItemViews.poll();
			if (itemView == null) {
				itemlRoot = inflater.inflate(R.layout.dropdowm_list_item, null);
				itemView = (DropDownItemView) itemlRoot.findViewById(R.id.ddivType_dropdown_list_item);
			}

			if (type.equals(option.value)) {
				itemView.setItemText(option.value, true);
			} else {
				itemView.setItemText(option.value, false);
			}

			// The option is stored as the tag so the click listener can tell which choice was
			// tapped.
			itemView.setTag(option);
			itemView.setOnClickListener(new CommodityCategoryClickListener(this));
			// Adds the inflated row root, not the item view found inside it.
			typeContainer.addView(itemlRoot);
		}
	}

    /**
     * Same steps as fillTypeOptions, run over distanceOptions, with a region click listener on
     * each row.
     */
    private void fillDistanceOptions(String type) {
    	LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinkedList<View> tempDividers = new LinkedList<View>();
        LinkedList<DropDownItemView> tempItemViews = new LinkedList<DropDownItemView>();

        distanceContainer.removeAllViews();
        
        boolean isFirst = true;
        
        for(NameValuePair option : distanceOptions) {
            if(isFirst) {
                isFirst = false;
            } else {
                View divider = tempDividers.poll();
                if(divider == null) {
                    divider = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                distanceContainer.addView(divider);
            }
            View itemlRoot = null;
            DropDownItemView itemView = tempItemViews.poll();
            if(itemView == null) {
                itemlRoot = inflater.inflate(R.layout.dropdowm_list_item, null);
                itemView = (DropDownItemView) itemlRoot.findViewById(R.id.ddivType_dropdown_list_item);
            }
            if(type.equals(option.value)) {
            	itemView.setItemText(option.value, true);
            } else {
            	itemView.setItemText(option.value, false);
            }
            itemView.setTag(option);
            itemView.setOnClickListener(new CommodityRegionClickListener(this));
            distanceContainer.addView(itemlRoot);
        }
    }

    /**
     * Same steps again over sortOptions, with a sort click listener on each row.
     */
    private void fillSortOptions(String type) {
    	LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinkedList<View> tempDividers = new LinkedList<View>();
        LinkedList<DropDownItemView> tempItemViews = new LinkedList<DropDownItemView>();

        sortContainer.removeAllViews();
        
        boolean isFirst = true;
        
        for(NameValuePair option : sortOptions) {
            if(isFirst) {
                isFirst = false;
            } else {
                View divider = tempDividers.poll();
                if(divider == null) {
                    divider = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                sortContainer.addView(divider);
            }
            View itemlRoot = null;
            DropDownItemView itemView = tempItemViews.poll();
            if(itemView == null) {
                itemlRoot = inflater.inflate(R.layout.dropdowm_list_item, null);
                itemView = (DropDownItemView) itemlRoot.findViewById(R.id.ddivType_dropdown_list_item);
            }
            if(type.equals(option.value)) {
            	itemView.setItemText(option.value, true);
            } else {
            	itemView.setItemText(option.value, false);
            }
            itemView.setTag(option);
            itemView.setOnClickListener(new CommoditySortClickListener(this));
            sortContainer.addView(itemlRoot);
        }
    }

    /**
     * Places the mask and the panels just below sourceView, in titleView's coordinates. Example:
     * source top at y=300 with height 100 gives filterBarBottom 400; on a 1920-pixel screen the
     * mask is 1520 high at the bottom, and a title top at y=50 gives the panels a top margin of
     * 350.
     */
    final void adjustDropDownLayout(View sourceView, View titleView) {
        int[] titleLocation = new int[2];
        titleView.getLocationOnScreen(titleLocation);

        int[] sourceLocation = new int[2];
        sourceView.getLocationOnScreen(sourceLocation);

        // Measured with no constraints, so the height is the view's natural height even if it has
        // not been laid out yet.
        sourceView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int sourceViewHeight = sourceView.getMeasuredHeight();
        
        filterBarBottom = sourceLocation[1] + sourceViewHeight;
        // The mask runs from the bottom of the filter bar to the bottom of the screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, screenHeight - filterBarBottom, Gravity.BOTTOM);
        maskView.setLayoutParams(lp);

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT);
        panelParams.setMargins(0, (filterBarBottom - titleLocation[1]), 0, 0);
        
        // One params object is shared by all three panels, so they always get the same top offset.
        typePanel.setLayoutParams(panelParams);
        distancePanel.setLayoutParams(panelParams);
        sortPanel.setLayoutParams(panelParams);
    }

	/**
	 * 加载轮播
	 */
	final void loadBanner() {
		// Old banner items are dropped and the dots rebuilt before the request is sent;
		// refreshIndicators does nothing while bannerAdapter is null.
		commodityList.clear();
		refreshIndicators();

		Map<String, String> params = new HashMap<String, String>();
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.campusMallGoodsUpUrl,
				new CommodityBannerSuccessListener(this), new CommodityBannerErrorListener(this), params);
		// Uses the application-wide queue, so this fragment has no queue of its own to cancel or
		// stop.
		CampusApplication.requestQueue.add(request);
	}
	
	/**
	 * 加载商品列表
	 */
	final void loadGoodsList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		// Fixed top-level type id on every request; category, sort and page come from fields.
		params.put("goods_type_top_id", "3");
		params.put("goods_big_type_id", categoryId);
		params.put("sort", sortType);
		params.put("page", page + "");
		// Fixed page size of 10 items per request.
		params.put("limit", "10");
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.campusMallGoodsDownUrl, new CommodityMallSuccessListener(
				this), new CommodityMallErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	final void bindNewGoods() {
		// The stored image path is appended to the upload base URL.
		CampusApplication.imageLoader.displayImage(ApiEndpoints.uploadUrl + newCommodity.goods_index_img, newImage, CampusApplication.displayOptions);
		newName.setText(newCommodity.goods_name);
		newPrice.setText(newCommodity.market_price);
	}
	
	final void bindHotGoods() {
		CampusApplication.imageLoader.displayImage(ApiEndpoints.uploadUrl + hotCommodity.goods_index_img, hotImage, CampusApplication.displayOptions);
        hotName.setText(hotCommodity.goods_name);
        hotPrice.setText(hotCommodity.market_price);
	}

    /**
     * Notifies the adapter, then replaces all dots with one per banner item, the first one
     * highlighted; e.g. 3 items give 3 dots with dot 0 selected, and an empty list leaves none.
     */
    final void refreshIndicators() {
        if(bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
            indicatorDots.clear();
            indicatorLayout.removeAllViews();
            
            LinearLayout.LayoutParams lp;
            lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins in LayoutParams are raw pixels, not dp.
            lp.topMargin = 5;
            lp.bottomMargin = 5;
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            
            for(int i = 0; i < commodityList.size(); i++) {
                ImageView iv = new ImageView(getActivity());
                iv.setLayoutParams(lp);
                
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.home_bottom_seleter);
                } else {
                    iv.setBackgroundResource(R.drawable.home_bottom_none);
                }
                
                indicatorDots.add(iv);
                
                indicatorLayout.addView(iv);
            }
        }
    }
    
    /**
     * Returns early when which is past the last dot; a negative value passes the check and leaves
     * every dot unselected. Otherwise every dot is reset, the chosen one is highlighted, and all
     * are re-added in order.
     */
    void selectIndicator(int which) {
        if(indicatorDots == null || indicatorDots.size() <= which) {
            return ;
        }

        indicatorLayout.removeAllViews();

        for (int i = 0; i < indicatorDots.size(); i++) {
            ImageView iv = indicatorDots.get(i);
            iv.setBackgroundResource(R.drawable.home_bottom_none);
            
            if (which == i) {
                iv.setBackgroundResource(R.drawable.home_bottom_seleter);
            }
            
            indicatorLayout.addView(iv);
        }
    }

}
