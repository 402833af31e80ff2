/*
 * Shows student reviews for either a coach or a driving school, chosen by the isCoach extra, in a
 * list with a summary header and a hidden footer. onCreate reads the extras. initViews then
 * inflates the header and footer, initList attaches them and the adapter and requests the first
 * page, and initListeners wires back, pull-to-refresh and scroll handlers that are each built with
 * this activity. loadComments posts the current page to one of two endpoints, and fillHeader
 * renders headerInfo, which must be assigned before fillHeader runs. The comments list, adapter,
 * page counter and headerInfo are package-visible, so those listener classes in the same package
 * can reach them.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.SchoolCommentAdapter;
import com.campus.model.DrivingSchoolInfo;
import com.campus.model.SchoolCommentHeaderInfo;
import com.campus.model.SchoolCommentInfo;
import com.campus.view.CircleImageView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SchoolCommentListActivity extends BaseActivity {
	/**
	 * Selects coach mode or school mode. It decides which extra is read, which endpoint and id key
	 * loadComments sends, which image and labels fillHeader uses, and it is passed on to the
	 * adapter.
	 */
	private boolean isCoach = false;
	/**
	 * Set only in coach mode, and it stays empty when the intent has no extras.
	 */
	private String coachId = "";

	private ImageView backButton;
	private TextView titleText, rightText;
	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	private LinearLayout headerLayout;// 头部布局
	private CircleImageView coachIcon;
	private TextView coachNameText, schoolNameText, totalStarsText,
			commentNumText;
	private TextView item1Text;
	private RatingBar stars1Bar;
	private TextView star1Text;
	private TextView item2Text;
	private RatingBar stars2Bar;
	private TextView star2Text;
	private TextView item3Text;
	private RatingBar stars3Bar;
	private TextView star3Text;
	private LinearLayout footerLayout;// 底部
	/**
	 * Backing list that is shared with the adapter and created in initList before the first load.
	 * Because of BaseAdapter semantics, any change to it is shown only after notifyDataSetChanged
	 * is called on adapter.
	 */
	ArrayList<SchoolCommentInfo> comments;
	SchoolCommentAdapter adapter;
	/**
	 * One-based page number sent as a decimal string with every loadComments request, starting at
	 * 1 for the first request.
	 */
	int page = 1;
	/**
	 * Set only in school mode. loadComments and fillHeader dereference it in that mode, so the
	 * schoolInfo extra is required whenever isCoach is false.
	 */
	private DrivingSchoolInfo schoolInfo;

	/**
	 * Summary ratings for the header. It is not assigned in this class, so it has to be set before
	 * fillHeader is called.
	 */
	SchoolCommentHeaderInfo headerInfo;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schoolcommentlist);

		// Without extras, both fields keep their defaults: isCoach stays false and schoolInfo
		// stays null.
		if (this.getIntent().getExtras() != null) {
			Bundle bundle = this.getIntent().getExtras();
			isCoach = bundle.getBoolean("isCoach");
			if (isCoach) {// 教练
				coachId = bundle.getString("coach_id");
			} else {// 驾校
				schoolInfo = (DrivingSchoolInfo) bundle
						.getSerializable("schoolInfo");
			}
		}

		initViews();
		initList();
		initListeners();
	}

	/**
	 * 初始化试图
	 */
	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);

		refreshLayout = (PtrClassicFrameLayout) this
				.findViewById(R.id.ptrClassicFrameLayout_activity_schoolcommentlist);
		listView = (ListView) this
				.findViewById(R.id.lvContent_activity_schoolcommentlist);

		// Inflated with a null parent so it can be passed to addHeaderView. The rating widgets
		// below are looked up inside this header view, not in the activity layout.
		headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.schoolcommentlist_headerlayout, null);
		coachIcon = (CircleImageView) headerLayout
				.findViewById(R.id.civIcon_schoolcommentlist_headerlayout);
		totalStarsText = (TextView) headerLayout
				.findViewById(R.id.tvTotalStars_schoolcommentlist_headerlayout);
		commentNumText = (TextView) headerLayout
				.findViewById(R.id.tvCommentNum_schoolcommentlist_headerlayout);
		coachNameText = (TextView) headerLayout
				.findViewById(R.id.tvCoachName_schoolcommentlist_headerlayout);
		schoolNameText = (TextView) headerLayout
				.findViewById(R.id.tvSchoolName_schoolcommentlist_headerlayout);

		item1Text = (TextView) headerLayout
				.findViewById(R.id.tvItem1_schoolcommentlist_headerlayout);
		stars1Bar = (RatingBar) headerLayout
				.findViewById(R.id.rbStars1_schoolcommentlist_headerlayout);
		star1Text = (TextView) headerLayout
				.findViewById(R.id.tvStar1_schoolcommentlist_headerlayout);

		item2Text = (TextView) headerLayout
				.findViewById(R.id.tvItem2_schoolcommentlist_headerlayout);
		stars2Bar = (RatingBar) headerLayout
				.findViewById(R.id.rbStars2_schoolcommentlist_headerlayout);
		star2Text = (TextView) headerLayout
				.findViewById(R.id.tvStar2_schoolcommentlist_headerlayout);

		item3Text = (TextView) headerLayout
				.findViewById(R.id.tvItem3_schoolcommentlist_headerlayout);
		stars3Bar = (RatingBar) headerLayout
				.findViewById(R.id.rbStars3_schoolcommentlist_headerlayout);
		star3Text = (TextView) headerLayout
				.findViewById(R.id.tvStar3_schoolcommentlist_headerlayout);

		footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
	}

	private void initList() {
		// Header and footer are added before setAdapter, which ListView requires on older Android
		// releases. The footer is added but starts out GONE.
		listView.addHeaderView(headerLayout);
		listView.addFooterView(footerLayout);
		footerLayout.setVisibility(View.GONE);

		titleText.setText("学员评论");
		rightText.setVisibility(View.GONE);
		comments = new ArrayList<SchoolCommentInfo>();
		adapter = new SchoolCommentAdapter(this, comments, isCoach);
		listView.setAdapter(adapter);
		// The first page is requested before the refresh layout is configured. The request goes
		// through a queue and completes asynchronously, so this order does not hold up the setup
		// below.
		loadComments();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		// With pull-to-refresh off, refresh fires on release after pulling past 1.2 times the
		// header height, and the header stays visible while refreshing.
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	/**
	 * 设置监听事件
	 */
	private void initListeners() {
		this.backButton.setOnClickListener(new SchoolCommentListBackClickListener(
				this));

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new SchoolCommentListRefreshHandler(this));

		listView.setOnScrollListener(new SchoolCommentListScrollListener(this));
	}

	/**
	 * 获取评论
	 */
	final void loadComments() {
		// School mode sends driving_id from schoolInfo to startsIndexUrl, and coach mode sends
		// dc_id to coachIndexStarsUrl. Both modes add the page number.
		Map<String, String> map = new HashMap<String, String>();
		String url = "";
		if (!isCoach) {// 驾校
			map.put("driving_id", schoolInfo.id);
			url = ApiEndpoints.startsIndexUrl;
		} else {// 教练
			map.put("dc_id", coachId);
			url = ApiEndpoints.coachIndexStarsUrl;
		}
		map.put("page", page + "");
		// The success and error listeners are built with this activity, and the shared queue sends
		// the request asynchronously.
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(url,
				new SchoolCommentListSuccessListener(this),
				new SchoolCommentListErrorListener(this), map);
		CampusApplication.requestQueue.add(jr);
	}

	/**
	 * 填充头部
	 */
	final void fillHeader() {
		// The two branches differ only in the image source (headerInfo.face or schoolInfo.img) and
		// the three item labels. Both branches hide the school name.
		if (isCoach) {// 教练

			CampusApplication.displayImage(ApiEndpoints.uploadUrl
					+ headerInfo.face, coachIcon);

			if (headerInfo.time_stars != null && headerInfo.site_stars != null
					&& headerInfo.through_stars != null) {
				try {
					// The overall score is the three sub-scores summed, cast to int, then
					// integer-divided by 3, so it is truncated. For example, 4.5 + 4.0 + 3.5 =
					// 12.0 gives 12 / 3 = 4, and 4.6 three times sums to 13.8, which gives 13 / 3
					// = 4.
					float stars = Float.parseFloat(headerInfo.time_stars)
							+ Float.parseFloat(headerInfo.site_stars)
							+ Float.parseFloat(headerInfo.through_stars);
					totalStarsText.setText((int) stars / 3 + "星");
				} catch (NumberFormatException e) {
					totalStarsText.setText("0星");
				}
			} else {
				totalStarsText.setText("5星");
			}

			schoolNameText.setVisibility(View.GONE);
			item1Text.setText("教学能力");
			item2Text.setText("服务态度");
			item3Text.setText("车内整洁");
		} else {// 驾校

			CampusApplication.displayImage(ApiEndpoints.uploadUrl
					+ schoolInfo.img, coachIcon);

			if (headerInfo.time_stars != null && headerInfo.site_stars != null
					&& headerInfo.through_stars != null) {
				try {
					float stars = Float.parseFloat(headerInfo.time_stars)
							+ Float.parseFloat(headerInfo.site_stars)
							+ Float.parseFloat(headerInfo.through_stars);
					totalStarsText.setText((int) stars / 3 + "星");
				} catch (NumberFormatException e) {
					totalStarsText.setText("0星");
				}
			} else {
				totalStarsText.setText("5星");
			}

			schoolNameText.setVisibility(View.GONE);
			item1Text.setText("练车时间");
			item2Text.setText("练车场地");
			item3Text.setText("通过率");
		}
		coachNameText.setText(headerInfo.name);
		commentNumText.setText(headerInfo.people_num + "人评价");
		// Each bar and number shows its sub-score truncated to a whole star, so 3.8 shows 3. A
		// null or unparseable value in any of the three resets all three to 5.
		if (headerInfo.time_stars != null && headerInfo.site_stars != null
				&& headerInfo.through_stars != null) {
			try {
				stars1Bar.setRating((int) Float.parseFloat(headerInfo.time_stars));
				star1Text.setText((int) Float.parseFloat(headerInfo.time_stars)
						+ "");
				stars2Bar.setRating((int) Float.parseFloat(headerInfo.site_stars));
				star2Text.setText((int) Float.parseFloat(headerInfo.site_stars)
						+ "");

				stars3Bar
						.setRating((int) Float.parseFloat(headerInfo.through_stars));
				star3Text.setText((int) Float
						.parseFloat(headerInfo.through_stars) + "");

			} catch (NumberFormatException e) {
				stars1Bar.setRating(5f);
				star1Text.setText("5");
				stars2Bar.setRating(5f);
				star2Text.setText("5");
				stars3Bar.setRating(5f);
				star3Text.setText("5");
			}
		} else {
			stars1Bar.setRating(5f);
			star1Text.setText("5");
			stars2Bar.setRating(5f);
			star2Text.setText("5");
			stars3Bar.setRating(5f);
			star3Text.setText("5");
		}
	}

}
