/*
 * Shows the campus mall's shop list: a pull-to-refresh ListView with a hidden load-more footer,
 * under three drop-down filters for type, distance and sort. onCreateView finds the views,
 * configures them and fires the first page request, then attaches listener classes that each
 * receive this fragment. At most one drop-down panel is open at a time. showDropDown closes the
 * previous panel, shows the mask and rebuilds the chosen panel's rows, while hideDropDown and
 * resetDropDownState return every button, panel and mask to the closed state. loadShops sends the
 * current category, sort and page to the server on the application-wide queue.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.MallShopAdapter;
import com.campus.model.MallShopInfo;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/**
 * 校园商城界面
 */
public class MallFragment extends Fragment {

	static final String TAG = MallFragment.class.getSimpleName();

	private View maskView;

	DropDownButtonView typeButton;
	DropDownButtonView distanceButton;
	DropDownButtonView sortButton;

	ScrollView typePanel;
	private LinearLayout typeContainer;

	ScrollView distancePanel;
	private LinearLayout distanceContainer;

	ScrollView sortPanel;
	private LinearLayout sortContainer;

	/**
	 * The open panel and its button. activePanel is null after hideDropDown, and both methods
	 * check it before animating; activeButton keeps the last button.
	 */
	private ScrollView activePanel;
	private DropDownButtonView activeButton;

	private Animation dropdownInAnim;
	private Animation dropdownOutAnim;
	private Animation maskOutAnim;

	PtrClassicFrameLayout refreshLayout;
	private ListView listView;
	LinearLayout footerView;

	MallShopAdapter shopAdapter;
	ArrayList<MallShopInfo> shops;

	boolean loadingMore = false;
	boolean pullRefreshing = false;
	boolean dropdownShown = false;

	/**
	 * Each list holds the rows of one panel; setupViews builds them, and every fill reads them
	 * again.
	 */
	private List<NameValuePair> typeItems = new ArrayList<NameValuePair>();
	private List<NameValuePair> distanceItems = new ArrayList<NameValuePair>();
	private List<NameValuePair> sortItems = new ArrayList<NameValuePair>();

	/**
	 * Pages are numbered from 1. loadShops sends currentPage, goodsTypeId and sortOrder as they
	 * stand, so the empty defaults go out as empty strings.
	 */
	int currentPage = 1;
	// 当前页
	String goodsTypeId = "";// 商品分类的id
	String sortOrder = ""; // 排序

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mall, null);
		initViews(v);
		setupViews();
		setListeners();
		return v;
	}

	private void initViews(View v) {
		maskView = v.findViewById(R.id.viewMask_fragment_mall);

		typeButton = (DropDownButtonView) v
				.findViewById(R.id.ddbType_fragment_mall);
		distanceButton = (DropDownButtonView) v
				.findViewById(R.id.ddbDistance_fragment_mall);
		sortButton = (DropDownButtonView) v
				.findViewById(R.id.ddbSort_fragment_mall);

		typePanel = (ScrollView) v.findViewById(R.id.slTypePart_fragment_mall);
		typeContainer = (LinearLayout) v
				.findViewById(R.id.llTypePart_fragment_mall);

		distancePanel = (ScrollView) v
				.findViewById(R.id.slDistancePart_fragment_mall);
		distanceContainer = (LinearLayout) v
				.findViewById(R.id.llDistancePart_fragment_mall);

		sortPanel = (ScrollView) v.findViewById(R.id.slSortPart_fragment_mall);
		sortContainer = (LinearLayout) v
				.findViewById(R.id.llSortPart_fragment_mall);

		refreshLayout = (PtrClassicFrameLayout) v
				.findViewById(R.id.ptrClassicFrameLayout_fragment_mall);
		listView = (ListView) v.findViewById(R.id.lvContent_fragment_mall);

		// Inflated without a parent; setupViews adds it as the list footer.
		footerView = (LinearLayout) LayoutInflater
				.from(getActivity())
				.inflate(R.layout.footer, null);
	}

	private void setupViews() {
		// Added before setAdapter, as older Android releases require; it stays GONE until other
		// code shows it.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);

		shops = new ArrayList<MallShopInfo>();
		shopAdapter = new MallShopAdapter(getActivity(), shops);
		listView.setAdapter(shopAdapter);
		// The first page is requested here, as soon as the adapter is attached and before the
		// refresh frame is configured.
		loadShops();
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);

		// All panels and the mask start hidden, so the screen opens with no drop-down showing.
		typePanel.setVisibility(View.GONE);
		distancePanel.setVisibility(View.GONE);
		sortPanel.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		typeButton.setTypeText("");
		typeButton.setText("所有商品");
		typeButton.setChecked(false);

		distanceButton.setTypeText("");
		distanceButton.setText("全部");
		distanceButton.setChecked(false);

		sortButton.setTypeText("");
		sortButton.setText("全部");
		sortButton.setChecked(false);

		// Cleared first because these lists belong to the fragment, not the view; without this, a
		// recreated view would append a second copy of every row.
		typeItems.clear();
		sortItems.clear();
		distanceItems.clear();

		// GOODS_SPEC_LIST must be non-null here; each entry's id and name become one type row.
		for (int i = 0; i < AppConstants.GOODS_SPEC_LIST.size(); i++) {
			typeItems.add(new NameValuePair(AppConstants.GOODS_SPEC_LIST.get(i).id,
					AppConstants.GOODS_SPEC_LIST.get(i).name));
		}
		// Inserted at index 0 after the loop, so the all-types row with an empty id heads the
		// list.
		typeItems.add(0, new NameValuePair("", "全部类型"));

		for (int i = 0; i < AppConstants.SORT_OPTIONS.length; i++) {
			// Sort and distance rows use their array index as the key; an array of three entries
			// gives keys "0", "1" and "2".
			sortItems.add(new NameValuePair(String.valueOf(i),
					AppConstants.SORT_OPTIONS[i]));
		}
		for (int i = 0; i < AppConstants.DISTANCE_RANGES.length; i++) {
			distanceItems.add(new NameValuePair(String.valueOf(i),
					AppConstants.DISTANCE_RANGES[i]));
		}

		// Loaded once and shared by all three panels; maskOutAnim is used only when hiding.
		dropdownInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.dropdown_in);
		dropdownOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.dropdown_out);
		maskOutAnim = AnimationUtils
				.loadAnimation(
						getActivity(),
						R.anim.dropdown_mask_out);
	}

	private void setListeners() {
		refreshLayout.setPtrHandler(new MallRefreshHandler(this));
		listView.setOnScrollListener(new MallLoadMoreScrollListener(this));
		listView.setOnItemClickListener(new MallShopItemClickListener(this));
		maskView.setOnClickListener(new MallRefreshClickListener(this));
		typeButton.setOnClickListener(new MallTypeToggleClickListener(this));
		distanceButton
				.setOnClickListener(new MallDistanceToggleClickListener(this));
		sortButton.setOnClickListener(new MallSortToggleClickListener(this));
	}

	/**
	 * 弹出下拉菜单
	 * 
	 * @param panel
	 *            ：下拉的ScrollView
	 * @param button
	 *            ：下拉按钮
	 * @param text
	 *            : 当前选中的文字
	 * @param type
	 *            ：下拉类型（Type、Distance、Sort）
	 */
	final void showDropDown(ScrollView panel, DropDownButtonView button,
			String text, String type) {
		// Keeps only one panel open. The previous panel gets the out animation and is hidden at
		// once, and its button is unchecked, before the new pair becomes active.
		if (this.activePanel != null) {
			this.activePanel.clearAnimation();
			activePanel.startAnimation(dropdownOutAnim);
			this.activePanel.setVisibility(View.GONE);
		}
		if (this.activeButton != null) {
			this.activeButton.setChecked(false);
		}

		this.activeButton = button;
		this.activePanel = panel;

		// clearAnimation cancels any leftover mask animation before the mask is shown.
		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);

		activePanel.clearAnimation();
		activePanel.startAnimation(dropdownInAnim);
		activePanel.setVisibility(View.VISIBLE);
		activeButton.setChecked(true);

		// type selects which panel's rows to rebuild; any other string opens the panel without
		// refilling it. The row whose label equals text is drawn as selected.
		if (type.equals("Type")) {
			fillTypeList(text);
		} else if (type.equals("Distance")) {
			fillDistanceList(text);
		} else if (type.equals("Sort")) {
			fillSortList(text);
		}

	}

	/**
	 * 隐藏下拉菜单
	 */
	final void hideDropDown() {
		// Animations start only while a panel is open. resetDropDownState then hides every panel
		// and the mask, whichever one was open.
		if (activePanel != null) {
			activePanel.clearAnimation();
			activePanel.startAnimation(dropdownOutAnim);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnim);
		}
		if (activeButton != null) {
			activeButton.setChecked(false);
		}
		// Only activePanel is cleared; the next showDropDown unchecks the remembered activeButton
		// again.
		activePanel = null;
		resetDropDownState();
	}

	/**
	 * 重置下拉菜单状态。
	 */
	final void resetDropDownState() {
		// Acts on all three buttons and panels whatever is active, and clears their animations
		// after setting them GONE.
		typeButton.setChecked(false);
		distanceButton.setChecked(false);
		sortButton.setChecked(false);

		typePanel.setVisibility(View.GONE);
		distancePanel.setVisibility(View.GONE);
		sortPanel.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		typePanel.clearAnimation();
		distancePanel.clearAnimation();
		sortPanel.clearAnimation();
		maskView.clearAnimation();
	}

	private void fillTypeList(String current) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Both queues start empty on each call, so poll returns null and every divider and row is
		// freshly inflated.
		LinkedList<View> dividers = new LinkedList<View>();
		LinkedList<DropDownItemView> items = new LinkedList<DropDownItemView>();

		// Old rows are removed so that a refill replaces the panel's contents instead of adding to
		// them.
		typeContainer.removeAllViews();
		boolean isFirst = true;
		View convertView;
		for (NameValuePair pair : typeItems) {
			// A divider goes before every row but the first. Four type rows give row, divider,
			// row, divider, row, divider, row: seven children.
			if (isFirst) {
				isFirst = false;
			} else {
				convertView = dividers.poll();
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.dropdowm_list_dividing, null);
				}
				typeContainer.addView(convertView);
			}
			DropDownItemView div = items.poll();
			if (div == null) {
				convertView = inflater.inflate(
						R.layout.dropdowm_list_item, null);
				// div is found inside the inflated layout, but convertView, the layout root, is
				// the view added to the container below.
				div = (DropDownItemView) convertView
						.findViewById(R.id.ddivType_dropdown_list_item);
			} else {
				convertView = null;
			}
			// Rows are matched by display value, so the row whose label equals current is drawn
			// selected.
			if (current.equals(pair.value)) {
				div.setItemText(pair.value, true);
			} else {
				div.setItemText(pair.value, false);
			}
			// The pair is stored as the row's tag, so it can be reached from the clicked view
			// through getTag().
			div.setTag(pair);
			div.setOnClickListener(new MallCategoryClickListener(this));
			typeContainer.addView(convertView);
		}

	}

	/**
	 * Lays out rows and dividers the same way as fillTypeList, over distanceItems, with a
	 * MallAreaClickListener on each row.
	 */
	private void fillDistanceList(String current) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinkedList<View> dividers = new LinkedList<View>();
		LinkedList<DropDownItemView> items = new LinkedList<DropDownItemView>();

		distanceContainer.removeAllViews();
		boolean isFirst = true;
		View convertView;
		for (NameValuePair pair : distanceItems) {
			if (isFirst) {
				isFirst = false;
			} else {
				convertView = dividers.poll();
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.dropdowm_list_dividing, null);
				}
				distanceContainer.addView(convertView);
			}
			DropDownItemView div = items.poll();
			if (div == null) {
				convertView = inflater.inflate(
						R.layout.dropdowm_list_item, null);
				div = (DropDownItemView) convertView
						.findViewById(R.id.ddivType_dropdown_list_item);
			} else {
				convertView = null;
			}
			if (current.equals(pair.value)) {
				div.setItemText(pair.value, true);
			} else {
				div.setItemText(pair.value, false);
			}
			div.setTag(pair);
			div.setOnClickListener(new MallAreaClickListener(this));
			distanceContainer.addView(convertView);
		}

	}

	/**
	 * Works like fillTypeList over sortItems, with a MallSortTagClickListener on each row.
	 */
	private void fillSortList(String current) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinkedList<View> dividers = new LinkedList<View>();
		LinkedList<DropDownItemView> items = new LinkedList<DropDownItemView>();

		sortContainer.removeAllViews();
		boolean isFirst = true;
		View convertView;
		for (NameValuePair pair : sortItems) {
			if (isFirst) {
				isFirst = false;
			} else {
				convertView = dividers.poll();
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.dropdowm_list_dividing, null);
				}
				sortContainer.addView(convertView);
			}
			DropDownItemView div = items.poll();
			if (div == null) {
				convertView = inflater.inflate(
						R.layout.dropdowm_list_item, null);
				div = (DropDownItemView) convertView
						.findViewById(R.id.ddivType_dropdown_list_item);
			} else {
				convertView = null;
			}
			if (current.equals(pair.value)) {
				div.setItemText(pair.value, true);
			} else {
				div.setItemText(pair.value, false);
			}
			div.setTag(pair);
			div.setOnClickListener(new MallSortTagClickListener(this));
			sortContainer.addView(convertView);
		}
	}

	/**
	 * Sends one page request built from the current filter fields. It reads currentPage,
	 * goodsTypeId and sortOrder without changing them, so callers must set those first.
	 */
	final void loadShops() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("signature",
				AppConstants.SIGNATURE_MD5_KEY);

		params.put("school_id",
				CampusApplication.preferences.getString(
						"mschool_id", ""));
		params.put("goods_type_top_id", "3");
		// 3：校园商城
		params.put("goods_big_type_id", goodsTypeId);
		// 商品大分类id
		params.put("sort", sortOrder);
		// 排序规则
		params.put("page", new StringBuilder(String.valueOf(currentPage))
				.toString());
		params.put("limit", "10");

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.campusMallShopListUrl,
				new MallShopListResponseListener(this),
				new MallShopListErrorListener(this), params);
		// Posted on the application-wide queue; the response and error listeners receive this
		// fragment to handle the result.
		CampusApplication.requestQueue.add(request);
	}

}
