/*
 * Shows a paged list of activities for one activity class, with two drop-down panels (status
 * filter and sort order) that open over a dimming mask. onCreate reads the class id and title from
 * the intent, then runs initViews, initData and initListeners in that order: initData needs the
 * views found, and it sends the first page request. loadActivities posts a signed request whose
 * results and errors go to listener classes in this package built with this activity, which is why
 * several fields are package-visible. showDropDown and hideDropDown track the open panel through
 * currentScroll and currentButton, and onActivityResult switches to another class and reloads from
 * page 1.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ActivityAdapter;
import com.campus.model.ActivityInfo;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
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

public class ActivityClassActivity extends BaseActivity {

	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	DropDownButtonView originalPriceButton;
	DropDownButtonView allShoppingButton;
	PtrClassicFrameLayout ptrFrame;
	ListView listView;
	LinearLayout footerView;
	ScrollView originalPriceScroll;
	private LinearLayout originalPriceLayout;
	ScrollView allShoppingScroll;
	private LinearLayout allShoppingLayout;
	private View maskView;

	ActivityAdapter classAdapter;
	ArrayList<ActivityInfo> activities;
	private Animation dropInAnimation;
	private Animation dropOutAnimation;
	private Animation maskOutAnimation;
	private ScrollView currentScroll;
	private DropDownButtonView currentButton;

	private String activityClassId = "";
	private String activityClassTitle = "";
	/**
	 * Page number sent with each request, starting at 1; onActivityResult resets it to 1 when the
	 * class changes.
	 */
	int page = 1;
	boolean isLoading = false;
	boolean isRefreshing = false;
	boolean originalShown, sortShown;
	int selectedType;
	/**
	 * Filled in initData with the array index as name and the label as value, e.g. index 0 gives
	 * name "0" and value ACTIVITY_STATUSES[0].
	 */
	private List<NameValuePair> originalPriceItems = new ArrayList<NameValuePair>();
	private List<NameValuePair> allShoppingItems = new ArrayList<NameValuePair>();

	final static String TAG = ActivityClassActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activityclass);
		Bundle bs = getIntent().getExtras();
		// With no extras both fields keep their empty defaults; Bundle.getString returns null for
		// an absent key, replacing the default.
		if (bs != null) {
			activityClassId = bs.getString("activity_class_id");
			activityClassTitle = bs.getString("activity_class_title");
		}
		Log.i("asdfasdfasdfadfadf", "mActivityClassId:" + activityClassId);
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		originalPriceButton = (DropDownButtonView) findViewById(R.id.ddbOriginalPrice_activity_activityclass);
		allShoppingButton = (DropDownButtonView) findViewById(R.id.ddbAllShopping_activity_activityclass);
		ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_activityclass);
		listView = (ListView) findViewById(R.id.lvContent_activity_activityclass);
		maskView = (View) findViewById(R.id.viewMask_activity_activityclass);
		originalPriceScroll = (ScrollView) findViewById(R.id.slOriginalPricePart_activity_activityclass);
		originalPriceLayout = (LinearLayout) findViewById(R.id.llOriginalPricePart_activity_activityclass);
		allShoppingScroll = (ScrollView) findViewById(R.id.slAllShoppingPart_activity_activityclass);
		allShoppingLayout = (LinearLayout) findViewById(R.id.llAllShoppingPart_activity_activityclass);
		// Inflated with no parent; initData attaches it to the list as a footer.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
	}

	private void initData() {
		titleText.setText(activityClassTitle);
		rightText.setText("更多");
		// The footer is added before setAdapter, which older platform versions require; it starts
		// hidden.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		activities = new ArrayList<ActivityInfo>();
		// The adapter is given this same list instance, so whatever is added to activities is what
		// it renders.
		classAdapter = new ActivityAdapter(this, activities);
		listView.setAdapter(classAdapter);

		// The request is asynchronous, so the pull-to-refresh and panel setup below still run
		// before any response arrives.
		loadActivities();

		ptrFrame.setLastUpdateTimeRelateObject(this);
		// Drag resistance 1.7, and refresh triggers when the pull reaches 1.2 times the header
		// height; with setPullToRefresh(false) it fires on release, not while pulling.
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);

		// All panels and the mask start hidden, matching currentScroll and currentButton being
		// null.
		originalPriceScroll.setVisibility(View.GONE);
		allShoppingScroll.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		originalPriceButton.setTypeText("");
		originalPriceButton.setText("全部");
		originalPriceButton.setChecked(false);
		allShoppingButton.setTypeText("");
		allShoppingButton.setText("默认排序");
		allShoppingButton.setChecked(false);

		dropInAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
		dropOutAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
		maskOutAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_mask_out);

		// The status entries and the sort entries each get one NameValuePair per constant, in
		// array order.
		for (int i = 0; i < AppConstants.ACTIVITY_STATUSES.length; i++) {
			originalPriceItems.add(new NameValuePair(i + "", AppConstants.ACTIVITY_STATUSES[i]));
		}
		for (int i = 0; i < AppConstants.SORT_ORDERS.length; i++) {
			allShoppingItems.add(new NameValuePair(i + "", AppConstants.SORT_ORDERS[i]));
		}
	}

	private void initListeners() {
		backImage.setOnClickListener(new ActivityClassBackListener(this));
		rightText.setOnClickListener(new ActivityClassTypeClickListener(this));
		ptrFrame.setPtrHandler(new ActivityClassPtrHandler(this));
		listView.setOnScrollListener(new ActivityClassScrollListener(this));
		listView.setOnItemClickListener(new ActivityClassItemClickListener(this));

		maskView.setOnClickListener(new ActivityClassRefreshClickListener(this));
		originalPriceButton.setOnClickListener(new ActivityClassOriginalTabClickListener(this));
		allShoppingButton.setOnClickListener(new ActivityClassShoppingClickListener(this));
	}

	/**
	 * Closes any open panel, opens the given one, then rebuilds its rows with text marking the
	 * selected entry; gType "Original" fills status rows, "AllShopping" fills sort rows, and any
	 * other value opens the panel without rebuilding it.
	 */
	final void showDropDown(ScrollView scroll, DropDownButtonView button,
			String text, String gType) {
		if (currentScroll != null) {
			currentScroll.clearAnimation();
			currentScroll.startAnimation(dropOutAnimation);
			// Hidden at once after starting the out animation; reopening the same panel hides it
			// here and shows it again below.
			currentScroll.setVisibility(View.GONE);
		}
		if (currentButton != null) {
			currentButton.setChecked(false);
		}

		// These two fields must be set before the lines below, which animate and check the new
		// pair.
		currentButton = button;
		currentScroll = scroll;

		maskView.clearAnimation();
		maskView.setVisibility(View.VISIBLE);

		currentScroll.clearAnimation();
		currentScroll.startAnimation(dropInAnimation);
		currentScroll.setVisibility(View.VISIBLE);
		currentButton.setChecked(true);

		if (gType.equals("Original")) {
			showOriginalPriceItems(text);
		} else if (gType.equals("AllShopping")) {
			showAllShoppingItems(text);
		}
	}

	/**
	 * Plays the out animations only when a panel is open, then resetDropDown forces every panel,
	 * button and the mask to closed; currentButton is kept, so the next showDropDown unchecks it
	 * again.
	 */
	final void hideDropDown() {
		if (currentScroll != null) {
			currentScroll.clearAnimation();
			currentScroll.startAnimation(dropOutAnimation);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnimation);
		}

		if (currentButton != null) {
			currentButton.setChecked(false);
		}
		currentScroll = null;
		resetDropDown();
	}

	/**
	 * Resets both panels regardless of which was open, so it is also safe to call when none is.
	 */
	final void resetDropDown() {
		originalPriceButton.setChecked(false);
		allShoppingButton.setChecked(false);
		originalPriceScroll.setVisibility(View.GONE);
		allShoppingScroll.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);

		// Animations are cleared after the views are set GONE, ending any in-progress drop or mask
		// animation.
		originalPriceScroll.clearAnimation();
		allShoppingScroll.clearAnimation();
		maskView.clearAnimation();
	}

	/**
	 * Rebuilds the status panel from scratch: removes all rows, then adds a divider before each
	 * item except the first, so 3 items give 5 children (item, divider, item, divider, item).
	 */
	private void showOriginalPriceItems(String text) {
		LayoutInflater mInflater = LayoutInflater.from(this);
		LinkedList<View> deprecatedDividers = new LinkedList<View>();
		LinkedList<DropDownItemView> deprecatedViews = new LinkedList<DropDownItemView>();
		originalPriceLayout.removeAllViews();
		boolean isFirst = true;
		for (NameValuePair nvp : originalPriceItems) {
			if (!isFirst) {
				// Both pools are new empty lists that nothing fills, so poll returns null and
				// every divider and row is newly inflated.
				View divider = deprecatedDividers.poll();
				if (divider == null) {
					divider = mInflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				originalPriceLayout.addView(divider);
			} else {
				isFirst = false;
			}
			DropDownItemView itemView = deprecatedViews.poll();
			View convertView = null;
			if (itemView == null) {
				convertView = mInflater.inflate(R.layout.dropdowm_list_item, null);
				itemView = (DropDownItemView) convertView.findViewById(R.id.ddivType_dropdown_list_item);
			}
			// Only an item whose label equals text is shown as selected; if text matches none, no
			// row is marked.
			if (text.equals(nvp.value)) {
				itemView.setItemText(nvp.value, true);
			} else {
				itemView.setItemText(nvp.value, false);
			}
			// Each row carries its NameValuePair as a tag and gets its own
			// ActivityClassSelectListener; the inflated root convertView, not itemView, is what
			// goes into the layout.
			itemView.setTag(nvp);
			itemView.setOnClickListener(new ActivityClassSelectListener(this));
			originalPriceLayout.addView(convertView);
		}
	}

	/**
	 * Same rebuild as showOriginalPriceItems, but for the sort entries, with
	 * ActivityClassTagClickListener on each row.
	 */
	private void showAllShoppingItems(String text) {
		LayoutInflater mInflater = LayoutInflater.from(this);
		LinkedList<View> deprecatedDividers = new LinkedList<View>();
		LinkedList<DropDownItemView> deprecatedViews = new LinkedList<DropDownItemView>();
		allShoppingLayout.removeAllViews();
		boolean isFirst = true;
		for (NameValuePair nvp : allShoppingItems) {
			if (!isFirst) {
				View divider = deprecatedDividers.poll();
				if (divider == null) {
					divider = mInflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				allShoppingLayout.addView(divider);
			} else {
				isFirst = false;
			}
			DropDownItemView itemView = deprecatedViews.poll();
			View convertView = null;
			if (itemView == null) {
				convertView = mInflater.inflate(R.layout.dropdowm_list_item, null);
				itemView = (DropDownItemView) convertView.findViewById(R.id.ddivType_dropdown_list_item);
			}
			if (text.equals(nvp.value)) {
				itemView.setItemText(nvp.value, true);
			} else {
				itemView.setItemText(nvp.value, false);
			}
			itemView.setTag(nvp);
			itemView.setOnClickListener(new ActivityClassTagClickListener(this));
			allShoppingLayout.addView(convertView);
		}
	}

	/**
	 * Sends class id, school id (empty when not stored) and page as strings, e.g. page 2 goes as
	 * "page"="2"; the response is handled by ActivityClassIndexResponseListener.
	 */
	final void loadActivities() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac_id", activityClassId);
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("page", page + "");
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.activityIndexUrl, new ActivityClassIndexResponseListener(this), new ActivityClassErrorListener(this),
				params);
		CampusApplication.requestQueue.add(jsonRequest);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6403 paired with result code 6404 switches class; any other result is
		// ignored.
		if (requestCode == 6403 && resultCode == 6404) {
			Bundle bs = data.getExtras();
			if (bs != null) {
				activityClassId = bs.getString("activity_class_id");
				activityClassTitle = bs.getString("activity_class_title");
			}
			// Page goes back to 1 so the new class loads from its first page, and the title
			// follows the new class.
			page = 1;
			titleText.setText(activityClassTitle);
			loadActivities();
		}
	}
}
