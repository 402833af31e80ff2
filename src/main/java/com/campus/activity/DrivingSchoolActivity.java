/*
 * Lists driving schools for the school id stored in preferences, narrowed by three drop-down tabs
 * (area, training time, sort) and loaded page by page. onCreate finds the views, sets defaults and
 * attaches listener objects that receive this activity and call back into the package-private
 * showDropDown, hideDropDown and loadSchools. loadSchools sends areaId, type, practiceTime and
 * pageNo, so a filter change takes effect only once those fields are set and loadSchools runs
 * again. At most one panel is open at a time, tracked by currentScrollView and currentButton, with
 * a shared mask behind it.
 */
package com.campus.activity;

import android.os.Bundle;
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
import com.campus.adapter.DrivingSchoolAdapter;
import com.campus.model.DrivingSchoolInfo;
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
 * Fields without an access modifier are package-private, so the listener classes that receive this
 * activity can read and change them.
 */
public class DrivingSchoolActivity extends BaseActivity{
	static final String TAG = DrivingSchoolActivity.class.getSimpleName();
	private ImageView backButton;
	private TextView titleView;
	private ImageView rightIconView;
	private TextView rightTextView;
	DropDownButtonView areaButton;
	DropDownButtonView trainTimeButton;
	DropDownButtonView sortButton;
	PtrClassicFrameLayout refreshLayout;
	ListView schoolListView;
	private LinearLayout footerView;
	private View maskView;

	ScrollView areaScrollView;
	ScrollView trainTimeScrollView;
	ScrollView sortScrollView;
	private LinearLayout areaContainer;
	private LinearLayout trainTimeContainer;
	private LinearLayout sortContainer;
	
	/**
	 * Created in initData and handed to schoolAdapter; nothing in this class adds items to it.
	 */
	ArrayList<DrivingSchoolInfo> schoolList;
	DrivingSchoolAdapter schoolAdapter;
	// 保存现在是谁处于展开状态
	private ScrollView currentScrollView;
	/**
	 * Paired with currentScrollView; hideDropDown unchecks it but does not clear the reference.
	 */
	private DropDownButtonView currentButton;
	private Animation inAnimation;
	private Animation outAnimation;
	private Animation maskOutAnimation;
	/**
	 * Defaults sent by loadSchools: page 1 and empty strings for area_id, practice_time and type.
	 */
	int pageNo = 1;
	String areaId = "";
	String practiceTime = "";
	String type = "";
	boolean areaShown = false;
	boolean trainTimeShown = false;
	boolean sortShown = false;
	/**
	 * Each option list is keyed by array index as a string and filled once in initData.
	 */
	private List<NameValuePair> areaOptions = new ArrayList<NameValuePair>();
	private List<NameValuePair> trainTimeOptions = new ArrayList<NameValuePair>();
	private List<NameValuePair> sortOptions = new ArrayList<NameValuePair>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drivingschool);
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightIconView =  (ImageView) findViewById(R.id.ivRight_base_title);
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		areaButton = (DropDownButtonView) findViewById(R.id.ddbCarArea_activity_drivingschool);
		trainTimeButton = (DropDownButtonView) findViewById(R.id.ddbTrainTime_activity_drivingschool);
		sortButton = (DropDownButtonView) findViewById(R.id.ddbSort_activity_drivingschool);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_drivingschool);
		schoolListView = (ListView) findViewById(R.id.lvContent_activity_drivingschool);
		// Inflated with no parent, then attached as the list footer and hidden in initData.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
		maskView = findViewById(R.id.viewMask_activity_drivingschool);
		areaScrollView = (ScrollView) findViewById(R.id.slCarAreaPart_activity_drivingschool);
		trainTimeScrollView = (ScrollView) findViewById(R.id.slTrainTimePart_activity_drivingschool);
		sortScrollView = (ScrollView) findViewById(R.id.slSortPart_activity_drivingschool);
		areaContainer = (LinearLayout) findViewById(R.id.llCarAreaPart_activity_drivingschool);
		trainTimeContainer = (LinearLayout) findViewById(R.id.llTrainTimePart_activity_drivingschool);
		sortContainer = (LinearLayout) findViewById(R.id.llSortPart_activity_drivingschool);
	}

	private void initData() {
		// The title is fixed text, with no preference values in it.
		titleView.setText("驾校报名");
		rightTextView.setVisibility(View.INVISIBLE);
		// The footer is attached before setAdapter and hidden straight away.
		schoolListView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		
		// 初始化数据，加载数据
		schoolList = new ArrayList<DrivingSchoolInfo>();
		schoolAdapter = new DrivingSchoolAdapter(this, schoolList);
		schoolListView.setAdapter(schoolAdapter);
		// 初始化首次加载
		loadSchools();
		// 设置refreshLayout相关属性
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		
		// The area and training-time panels and the mask start hidden.
		areaScrollView.setVisibility(View.GONE);
		trainTimeScrollView.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		// Starting labels: "所有地区" for area, "随到随学" for training time, "全部" for sort, all
		// unchecked.
		areaButton.setTypeText("");
		areaButton.setText("所有地区");
		areaButton.setChecked(false);
		trainTimeButton.setTypeText("");
		trainTimeButton.setText("随到随学");
		trainTimeButton.setChecked(false);
		sortButton.setTypeText("");
		sortButton.setText("全部");
		sortButton.setChecked(false);
		
		// Keys follow array position, e.g. DISTRICTS of three names gives "0", "1" and "2" with
		// those names as values.
		for (int i = 0; i < AppConstants.DISTRICTS.length; i++) {
			areaOptions.add(new NameValuePair(i + "",AppConstants.DISTRICTS[i]));
		}
		for (int i = 0; i < AppConstants.DRIVING_SCHEDULES.length; i++) {
			trainTimeOptions.add(new NameValuePair(i + "",AppConstants.DRIVING_SCHEDULES[i]));
		}
		for (int i = 0; i < AppConstants.MALL_SORT_OPTIONS.length; i++) {
			sortOptions.add(new NameValuePair(i + "",AppConstants.MALL_SORT_OPTIONS[i]));
		}
		// 初始化动画
		inAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
		outAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
		maskOutAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_mask_out);

	}

	private void initListeners() {
		// 设置各种监听器
		backButton.setOnClickListener(new DrivingBackClickListener(this));
		// Each handler is its own class built with this activity and works through its
		// package-private members.
		rightIconView.setOnClickListener(new DrivingNoOpClickListener(this));
		maskView.setOnClickListener(new DrivingRetryClickListener(this));
		refreshLayout.setPtrHandler(new DrivingPullRefreshHandler(this));
		schoolListView.setOnScrollListener(new DrivingScrollLoadListener(this));
		schoolListView.setOnItemClickListener(new DrivingSchoolItemClickListener(this));
		areaButton.setOnClickListener(new DrivingAreaTabClickListener(this));
		trainTimeButton.setOnClickListener(new DrivingTrainTabClickListener(this));
		sortButton.setOnClickListener(new DrivingSortTabClickListener(this));
	}
	
	// 展开下拉内容的公用方法（dropDown参数表示谁要展开）
	final void showDropDown(ScrollView dropDown, DropDownButtonView dropDownButton, String optionValue, String kind) {
		// The open panel, if any, is closed first, so switching tabs leaves only one visible.
		if (currentScrollView != null) {
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(outAnimation);
			currentScrollView.setVisibility(View.GONE);
		}
		if (currentButton != null) {
			currentButton.setChecked(false);
		}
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
		if (kind.equals("Area")) {
			fillAreaOptions(optionValue);
		}else if(kind.equals("Train")){
			fillTrainTimeOptions(optionValue);
		}else {
			fillSortOptions(optionValue);
		}
	}

	// 隐藏下拉内容方法
	final void hideDropDown() {
		// Out-animations run only when a panel is open; otherwise this just resets the tabs.
		if (currentScrollView != null) {
			currentScrollView.clearAnimation();
			currentScrollView.startAnimation(outAnimation);
			maskView.clearAnimation();
			maskView.startAnimation(maskOutAnimation);
		}
		if (currentButton != null) {
			currentButton.setChecked(false);
		}
		// Cleared so the next showDropDown does not animate out a panel that is already closed.
		currentScrollView = null;
		resetDropDownButtons();
	}

	// 重置展开按钮
	final void resetDropDownButtons() {
		// Resets all three tabs and panels and the mask, whichever was open, and clears their
		// animations.
		areaButton.setChecked(false);
		trainTimeButton.setChecked(false);
		sortButton.setChecked(false);
		areaScrollView.setVisibility(View.GONE);
		trainTimeScrollView.setVisibility(View.GONE);
		sortScrollView.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		areaScrollView.clearAnimation();
		trainTimeScrollView.clearAnimation();
		sortScrollView.clearAnimation();
		maskView.clearAnimation();
	}
	
	// 填充地址选项内容
	private void fillAreaOptions(String optionValue) {
		// Rebuilds the area rows on every opening; the queues below start empty, so every row and
		// divider is newly inflated.
		LayoutInflater inflater = LayoutInflater.from(this);
		LinkedList<View> dividerViews = new LinkedList<View>();
		LinkedList<DropDownItemView> recycledDropDownItemViews = new LinkedList<DropDownItemView>();
		areaContainer.removeAllViews();
		// No divider before the first row, so n areas give n-1 dividers between n rows.
		boolean first = true;
		for (NameValuePair optionItem : areaOptions) {
			if (first == true) {
				first = false;
			} else {
				// Add divider
				View dividerView = dividerViews.poll();
				if (dividerView == null) {
					dividerView = inflater.inflate(
							R.layout.dropdowm_list_dividing, null);
				}
				areaContainer.addView(dividerView);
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
			// The selected row is matched on the option's value (its label), not its index key.
			if (optionValue.equals(optionItem.value)) {
				dropDownItemView.setItemText(optionItem.value, true);
			} else {
				dropDownItemView.setItemText(optionItem.value, false);
			}
			// The NameValuePair is stored as the tag so DrivingAreaFilterClickListener can read
			// the chosen option.
			dropDownItemView.setTag(optionItem);
			dropDownItemView
					.setOnClickListener(new DrivingAreaFilterClickListener(this));
			// The whole inflated row layout goes into the container, not just the DropDownItemView
			// inside it.
			areaContainer.addView(inflatedView);
		}
	}
	
	// 填充培训时段并选择你所选择内容
	private void fillTrainTimeOptions(String optionValue){
		// Same build as fillAreaOptions, over trainTimeOptions with
		// DrivingTrainFilterClickListener on each row.
		LayoutInflater inflater = LayoutInflater.from(this);
		LinkedList<View> dividerViews = new LinkedList<View>();
		LinkedList<DropDownItemView> recycledDropDownItemViews = new LinkedList<DropDownItemView>();
		trainTimeContainer.removeAllViews();
		boolean first = true;
		for (NameValuePair optionItem : trainTimeOptions) {
			if (first == true) {
				first = false;
			} else {
				// Add divider
				View dividerView = dividerViews.poll();
				if (dividerView == null) {
					dividerView = inflater.inflate(R.layout.dropdowm_list_dividing, null);
				}
				trainTimeContainer.addView(dividerView);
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
			dropDownItemView.setOnClickListener(new DrivingTrainFilterClickListener(this));
			trainTimeContainer.addView(inflatedView);
		}
	}
	// 填充排序选项并选择你所选择内容
	private void fillSortOptions(String optionValue){
		// Same build again, over sortOptions with DrivingSortFilterClickListener on each row.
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
			dropDownItemView.setOnClickListener(new DrivingSortFilterClickListener(this));
			sortContainer.addView(inflatedView);
		}
	
	}
	
	// 加载数据
	final void loadSchools(){
		// Every parameter is a string; empty filters are sent as empty values rather than left
		// out.
		Map<String, String> params = new HashMap<String, String>();
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("area_id", areaId);
		params.put("type", type);
		params.put("practice_time", practiceTime);
		// The page goes out as a decimal string, e.g. pageNo 3 becomes "3".
		params.put("page", pageNo+"");
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.drivingIndexUrl, new DrivingSchoolListResponseListener(this), new DrivingSchoolListErrorListener(this), params);
		// Only queues the request; results and errors arrive later through the two listeners
		// passed above.
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
}
