package com.campus.fragment;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.adapter.MallStoreAdapter;
import com.campus.adapter.MallTypeAdapter;
import com.campus.model.MallShopInfo;
import com.campus.model.MallTypeClassInfo;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.ptr.PtrClassicFrameLayout;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing mall shops with three dropdown filters (type, distance, sort). At most one
 * dropdown is open at a time, tracked by activeScroll and activeButton, and the mask view covers
 * the content while one is open.
 */
public class MallStoreFragment extends Fragment {
	
	/*
	 * This will be shown/hide when a DropDownButtonView is clicked. Also
	 * refer to the OnClickListener to each buttons.
	 */
	private ScrollView activeScroll;

	/**
	 * The currently active button.
	 */
	private DropDownButtonView activeButton;

	boolean typeChecked = false;
	boolean distanceChecked = false;
	boolean sortChecked = false;
	/**
	 * List of distances displayed in distance category layer.
	 * Filled by {@link #initViews()}. 
	 */
	private List<NameValuePair> distanceItems = new ArrayList<NameValuePair>();
	/**
	 * List of sorting options displayed in sort category layer.
	 * Filled by {@link #initViews()}. 
	 */
	private List<NameValuePair> sortItems = new ArrayList<NameValuePair>();
	
	
	
	PtrClassicFrameLayout refreshLayout;
	ListView contentList;
	DropDownButtonView typeButton;
	DropDownButtonView distanceButton;
	DropDownButtonView sortButton;


	 private SharedPreferences prefs;
	 protected ProgressDialog progressDialog;

	MallStoreAdapter shopAdapter;
	ArrayList<MallShopInfo> shops;
	LinearLayout footerView;

	int pageNumber = 1;
	String categoryId = "";

	LinearLayout typePart;
	ScrollView typePart1Scroll;
	 private LinearLayout typePart1Layout;
	private ScrollView typePart2Scroll;
	private ListView categoryListView;
	private MallTypeAdapter categoryAdapter;
	ArrayList<MallTypeClassInfo> categories;

	/**
	 * Holds the second layer of the type list.
	 */
	private LinearLayout typePart2Layout;
	
	 ScrollView distancePartScroll;
	 private LinearLayout distancePartLayout;
	
	 ScrollView sortPartScroll;
	 private LinearLayout sortPartLayout;
	
	 private View maskView;
	
	DropDownItemView selectedTypeItem = null;
	private DropDownItemView selectedSubTypeItem = null;
	
	/**
	 * Holds types displayed in first layer of the type category.
	 * Filled in {@link #initViews()}.
	 */
	private List<NameValuePair> typeItems = new ArrayList<NameValuePair>();
	
	// Dropdown list and mask animations
	private Animation dropdownInAnim;
	private Animation dropdownOutAnim;
	private Animation maskOutAnim;
	// Request & Queue to perform network requests
	 protected RequestQueue requestQueue;

	// Creates and starts the request queue and opens the preferences.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each fragment instance owns its own Volley queue. Category and shop requests go through
		// it, unlike MineFragment, which uses the application-wide queue.
		requestQueue = Volley.newRequestQueue(getActivity());
		requestQueue.start();
		prefs = getActivity().getSharedPreferences(
				"Campus", 0);
	}

	@Override
	public void onDestroy() {
		requestQueue.stop();
		super.onDestroy();
	}

	// Inflate the layout and bind views.
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// A null parent means layout params from the root of fragment_mallstore are not applied
		// against the container.
		View v = inflater.inflate(R.layout.fragment_mallstore,
				null);

		bindViews(v);
		initViews();
		setListeners();

		return v;
	}

	// Bind views.
	private void bindViews(View v) {
		maskView = v.findViewById(
				R.id.viewMask_fragment_mallstore);
		typeButton = (DropDownButtonView) v
				.findViewById(R.id.ddbType_fragment_mallstore);
		distanceButton = (DropDownButtonView) v
				.findViewById(R.id.ddbDistance_fragment_mallstore);
		sortButton = (DropDownButtonView) v
				.findViewById(R.id.ddbSort_fragment_mallstore);
		typePart = (LinearLayout) v
				.findViewById(R.id.llTypePart_fragment_mallstore);
		typePart1Scroll = (ScrollView) v
				.findViewById(R.id.slTypePart1_fragment_mallstore);
		typePart1Layout = (LinearLayout) v
				.findViewById(R.id.llTypePart1_fragment_mallstore);
		typePart2Scroll = (ScrollView) v
				.findViewById(R.id.slTypePart2_fragment_mallstore);
		typePart2Layout = (LinearLayout) v
				.findViewById(R.id.llTypePart2_fragment_mallstore);
		categoryListView = (ListView) v.findViewById(R.id.lvType_fragment_mallstore);
		distancePartScroll = (ScrollView) v
				.findViewById(R.id.slDistancePart_fragment_mallstore);
		distancePartLayout = (LinearLayout) v
				.findViewById(R.id.llDistancePart_fragment_mallstore);
		sortPartScroll = (ScrollView) v
				.findViewById(R.id.slSortPart_fragment_mallstore);
		sortPartLayout = (LinearLayout) v
				.findViewById(R.id.llSortPart_fragment_mallstore);
		
		refreshLayout = (PtrClassicFrameLayout) v
				.findViewById(R.id.ptrClassicFrameLayout_fragment_mallstore);
		contentList = (ListView) v
				.findViewById(R.id.lvContent_fragment_mallstore);
		// The footer is inflated separately, so it is not part of the fragment layout. It is added
		// to the list in initViews and hidden until needed.
		footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);

	}

	// Initialize views, dropdown lists and animations.
	private void initViews() {
		// The footer is added before setAdapter, because older ListView versions reject
		// addFooterView once an adapter is set.
		contentList.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		shops = new ArrayList<MallShopInfo>();
		shopAdapter = new MallStoreAdapter(getActivity(), shops);
		contentList.setAdapter(shopAdapter);
		categories = new ArrayList<MallTypeClassInfo>();
		categoryAdapter = new MallTypeAdapter(getActivity(), categories);
		categoryListView.setAdapter(categoryAdapter);
		// The first page is requested before the refresh layout and dropdowns are configured.
		// loadShops opens a non-cancelable progress dialog at once.
		loadShops();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		// With pull-to-refresh false, the refresh fires on release after pulling past 1.2 times
		// the header height, not while pulling.
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);

		// Hide empty dropdown layouts
		typePart.setVisibility(View.GONE);
		distancePartScroll.setVisibility(View.GONE);
		sortPartScroll.setVisibility(View.GONE);

		// Hide dropdown mask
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

		typeItems.clear();
		sortItems.clear();
		distanceItems.clear();

		// Fill in type list
		for (int i = 0; i < AppConstants.MALL_TYPE_CLASS_LIST.size(); i++) {
			// This logs the whole list once per element, so a list of n types writes n identical
			// log lines.
			Log.i("asdfsadfsadfgasdfas", AppConstants.MALL_TYPE_CLASS_LIST.toString());
			typeItems.add(new NameValuePair(AppConstants.MALL_TYPE_CLASS_LIST
					.get(i).bc_id + "", AppConstants.MALL_TYPE_CLASS_LIST
					.get(i).name));
		}
		// The "all types" entry is inserted at index 0 with an empty id, after the loop, so it
		// always heads the list. An empty id matches the empty default of categoryId.
		typeItems.add(0, new NameValuePair("", "全部类型"));

		// Fill in sort list.
		for (int i = 0; i < AppConstants.SORT_OPTIONS.length; i++) {
			// Sort option ids are the array indexes as strings ("0", "1", ...), so reordering
			// SORT_OPTIONS changes the id sent for each label.
			sortItems.add(new NameValuePair(i + "",
					AppConstants.SORT_OPTIONS[i]));
		}

		// Fill in distance list.
		for (int i = 0; i < AppConstants.DISTANCE_RANGES.length; i++) {
			// Distance ids are likewise the array positions in DISTANCE_RANGES.
			distanceItems.add(new NameValuePair(i + "",
					AppConstants.DISTANCE_RANGES[i]));
		}

		dropdownInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.dropdown_in);
		dropdownOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.dropdown_out);
		maskOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.dropdown_mask_out);
	}

	// Listeners
	private void setListeners() {
		refreshLayout.setPtrHandler(new MallStoreRefreshHandler(this));

		contentList.setOnScrollListener(new MallStoreScrollListener(this));
		
		contentList.setOnItemClickListener(new MallStoreItemClickListener(this));

		categoryListView.setOnItemClickListener(new MallTypeClickListener(this));

		maskView.setOnClickListener(new MallStoreResetClickListener(this));

		typeButton.setOnClickListener(new MallStoreTypeTabClickListener(this));

		distanceButton
				.setOnClickListener(new MallStoreDistanceTabClickListener(this));

		sortButton.setOnClickListener(new MallStoreSortTabClickListener(this));
	}

	/**
	 * Shows one of the dropdown lists. It also hides the previous list if exsits.
	 * 
	 * @param contentScroll The dropdown list to animate in.
	 * @param dropdownButton The button of the list to animate in.
	 */
	final void showDropDown(ScrollView contentScroll,
			DropDownButtonView dropdownButton, String selected, String category) {
		// Hide current active dropdown list
		if (activeScroll != null) {
			// The outgoing list is set to GONE right after its out animation starts, so on a
			// switch the new list takes its place at once.
			activeScroll.clearAnimation();
			activeScroll.startAnimation(dropdownOutAnim);
			activeScroll.setVisibility(View.GONE);
		}

		// Uncheck the previous active button
		if (activeButton != null) {
			activeButton.setChecked(false);
		}

		// Set the new active button and list
		activeButton = dropdownButton;
		// The new button and list replace the old ones before the mask and the new list are shown,
		// so later calls to hideDropDown act on this list.
		activeScroll = contentScroll;

		// Show mask
		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);

		// Show the new active list
		activeScroll.clearAnimation();
		activeScroll.startAnimation(dropdownInAnim);
		activeScroll.setVisibility(View.VISIBLE);

		// Check the new active button
		activeButton.setChecked(true);

		// Fill in list data according to the button clicked
		if (category.equals("Type")) {
			// category must be exactly "Type", "Distance" or "Sort". Any other value opens the
			// panel but leaves its contents unchanged.
			fillTypeList(selected);
		} else if (category.equals("Distance")) {
			fillDistanceList(selected);
		} else if (category.equals("Sort")) {
			fillSortList(selected);
		}
	}

	/**
	 * Hides all the dropdown layers
	 */
	final void hideDropDown() {
		// Hide current active dropdown list
		if (activeScroll != null) {
			activeScroll.clearAnimation();
			activeScroll.startAnimation(dropdownOutAnim);

			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnim);
		}
		// Uncheck the previous active button
		if (activeButton != null) {
			activeButton.setChecked(false);
		}

		// activeButton is kept while activeScroll is cleared, so the next showDropDown unchecks
		// that button again. This is harmless because hideAllDropDowns already unchecked it.
		activeScroll = null;

		// Visibility is set to GONE and animations are cleared right after the out animations
		// start.
		hideAllDropDowns();
	}
	
	/**
	 * This resets all three panels, buttons and the mask to the closed state whichever one was
	 * active. It is also used to close everything without animation.
	 */
	final void hideAllDropDowns() {
		typeButton.setChecked(false);
		distanceButton.setChecked(false);
		sortButton.setChecked(false);
		typePart.setVisibility(View.GONE);
		distancePartScroll.setVisibility(View.GONE);
		sortPartScroll.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		typePart1Scroll.clearAnimation();
		distancePartScroll.clearAnimation();
		sortPartScroll.clearAnimation();
		maskView.clearAnimation();
	}
	

	/**
	 * Rebuilds the first-level type list from typeItems and marks the entry whose label equals
	 * selectedText. Matching is by label, not by id.
	 */
	private void fillTypeList(final String selectedText) {
		this.typePart1Scroll.setVisibility(View.VISIBLE);
		// Opening the type panel always collapses the second level, which fillSubTypeList opens
		// again.
		this.typePart2Scroll.setVisibility(View.GONE);
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		// Both caches start empty and nothing is ever added to them, so every item and divider is
		// newly inflated on each call.
		final LinkedList<View> dividingViewCache = new LinkedList<View>();
		
		// Cache for type items
		final LinkedList<DropDownItemView> itemCache = new LinkedList<DropDownItemView>();

		// First remove old type VIEWS from layout
		typePart1Layout.removeAllViews();

		// Traverse all types and put them on type layout
		boolean first = true;
		for (NameValuePair type : typeItems) {
			// A divider goes between entries only, so n entries get n-1 dividers.
			if(first) {
				first = false;
			} else {
				View dividingLine = dividingViewCache.poll();
				if(dividingLine == null) {
					dividingLine = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				typePart1Layout.addView(dividingLine);
			}
			
			// Get a view from cache. If cache is empty, create a new one.
			DropDownItemView item = itemCache.poll();

			View layout = null;
			if (item == null) {
				layout = inflater.inflate(R.layout.dropdowm_list_item, null);
				item = (DropDownItemView) layout
						.findViewById(R.id.ddivType_dropdown_list_item);
			}

			
			
			// Check the selected type
			if (selectedText.equals(type.value)) {
				item.setItemText(type.value, true);
			} else {
				item.setItemText(type.value, false);
			}
			
			item.setTag(type);
			// Each item's listener receives the selection that was active when the list was built.
			item.setOnClickListener(new MallStoreDropDownItemClickListener(this, selectedText));

			// Add this item to list
			typePart1Layout.addView(layout);
		}
	}
	private void fillDistanceList(String selected) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		// Cache for dividing lines
		final LinkedList<View> dividingViewCache = new LinkedList<View>();
		// Cache for type items
		final LinkedList<DropDownItemView> itemCache = new LinkedList<DropDownItemView>();

		// First remove old type views from layout
		distancePartLayout.removeAllViews();

		boolean first = true;
		// Traverse all types and put them to type layout
		for (NameValuePair type : distanceItems) {
			if(first) {
				first = false;
			} else {
				View dividingLine = dividingViewCache.poll();
				if(dividingLine == null) {
					dividingLine = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				distancePartLayout.addView(dividingLine);
			}
			
			// Get a view from cache. If cache is empty, create a new one.
			DropDownItemView item = itemCache.poll();

			View layout = null;
			if (item == null) {
				layout = inflater.inflate(R.layout.dropdowm_list_item, null);
				item = (DropDownItemView) layout
						.findViewById(R.id.ddivType_dropdown_list_item);
			}

			// Check the selected type
			if (selected.equals(type.value)) {
				item.setItemText(type.value, true);
			} else {
				item.setItemText(type.value, false);
			}
			item.setTag(type);
			// Distance items use MallStoreTypeClickListener, not a distance-specific listener.
			item.setOnClickListener(new MallStoreTypeClickListener(this));

			// Add this item to list
			distancePartLayout.addView(layout);
		}
	}

	/**
	 * Fill in sort list
	 * 
	 * Same structure as {@link #fillTypeList(String)} and
	 * {@link #fillDistanceList(String)}
	 * 
	 * @param selected
	 *            Indicates which one will be checked.
	 */
	private void fillSortList(String selected) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());

		// Cache for dividing lines
		final LinkedList<View> dividingViewCache = new LinkedList<View>();
		// Cache for type items
		final LinkedList<DropDownItemView> itemCache = new LinkedList<DropDownItemView>();

		// First remove old type views from layout
		sortPartLayout.removeAllViews();

		boolean first = true;
		// Traverse all types and put them to type layout
		for (NameValuePair type : sortItems) {
			if(first) {
				first = false;
			} else {
				View dividingLine = dividingViewCache.poll();
				if(dividingLine == null) {
					dividingLine = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				sortPartLayout.addView(dividingLine);
			}
			
			// Get a view from cache. If cache is empty, create a new one.
			DropDownItemView item = itemCache.poll();

			View layout = null;
			if (item == null) {
				layout = inflater.inflate(R.layout.dropdowm_list_item, null);
				item = (DropDownItemView) layout
						.findViewById(R.id.ddivType_dropdown_list_item);
			}

			// Check the selected type
			if (selected.equals(type.value)) {
				item.setItemText(type.value, true);
			} else {
				item.setItemText(type.value, false);
			}
			item.setTag(type);
			item.setOnClickListener(new MallStoreSortClickListener(this));

			// Add this item to list
			sortPartLayout.addView(layout);
		}
	}

	// Used to show message box to user.
	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Each call makes a new dialog and overwrites the field, so showing twice loses the reference
	 * to the first dialog. The custom content view can only be set after show().
	 */
	public void showProgress() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
		progressDialog.setContentView(R.layout.progress_layout);
	}

	final void loadCategories(String parentId, final String selected) {
		// The adapter's backing list is cleared right away, before the response arrives. The
		// adapter is not notified here.
		categories.clear();

		Map<String, String> params = new HashMap<String, String>();
		params.put("pid", parentId);

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.businessClassUrl,
				new MallTypeResponseListener(this, selected),
				new MallStoreErrorListener(this), params);
		requestQueue.add(request);
	}
	
	
	
	/**
	 * Shows the second layout in {@link #typePart}
	 * @param selectedText the text of the item to check
	 */
	final void fillSubTypeList(String selectedText) {
		// selectedTypeItem must already be set by the first-level click, or this throws.
		selectedTypeItem.setCheck(true);

		this.typePart2Scroll.setVisibility(View.VISIBLE);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		final LinkedList<View> dividingViewCache = new LinkedList<View>();
		final LinkedList<DropDownItemView> itemCache = new LinkedList<DropDownItemView>();

		// First remove old type views from layout
		typePart2Layout.removeAllViews();

		List<NameValuePair> subTypes = new ArrayList<NameValuePair>();
		
		// Sub-type entries come from NEARBY_RANGES with index ids, not from categories loaded by
		// loadCategories.
		for (int i = 0; i < AppConstants.NEARBY_RANGES.length; i++) {
			subTypes.add(new NameValuePair(i + "", AppConstants.NEARBY_RANGES[i]));
		}

		boolean first = true;
		// Traverse all types and put them to type layout
		for (NameValuePair type : subTypes) {
			if(first) {
				first = false;
			} else {
				View dividingLine = dividingViewCache.poll();
				if(dividingLine == null) {
					dividingLine = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				typePart2Layout.addView(dividingLine);
			}
			
			// Get a view from cache. If cache is empty, create a new one.
			DropDownItemView item = itemCache.poll();

			View layout = null;
			if (item == null) {
				layout = inflater.inflate(R.layout.dropdowm_list_item, null);
				item = (DropDownItemView) layout
						.findViewById(R.id.ddivType_dropdown_list_item);
			}

			
			
			// Check the selected type
			if (selectedText.equals(type.value)) {
				item.setItemText(type.value, true);
			} else {
				item.setItemText(type.value, false);
			}
			
			item.setTag(type);
			item.setOnClickListener(new MallStoreAreaClickListener(this));

			// Add this item to list
			typePart2Layout.addView(layout);
		}
		
	}
	
	final void loadShops() {
		Map<String, String> params = new HashMap<String, String>();
		// pageNumber is sent as it currently stands. The listeners decide whether results replace
		// the list or are appended.
		params.put("page", pageNumber + "");
		// The key is "bc_ic", not "bc_id". An empty categoryId means all types, matching the
		// "全部类型" entry.
		params.put("bc_ic", categoryId);
		params.put("type", "2");

		showProgress();
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.shopIndexUrl,
				new MallStoreResponseListener(this),
				new MallStoreShopListErrorListener(this), params);
		requestQueue.add(request);
	}
	
}
