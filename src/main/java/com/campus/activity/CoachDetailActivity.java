/*
 * Shows one coach's profile. onCreate reads a coach id and a reservation flag from the launching
 * intent and binds the views. initData then sets up the title and the image grid and queues a
 * signed detail request, whose reply goes to response and error listeners built with this
 * activity. showCoachDetail fills every view from coachInfo, so that field must be assigned before
 * it is called. The booking button appears only when the reservation flag is true, and the click
 * handlers are bound after the request has been queued.
 */
package com.campus.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ImageAdapter;
import com.campus.model.CoachInfo;
import com.campus.model.ImageInfo;
import com.campus.view.CircleImageView;
import com.campus.view.FullGirdView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 教练详情
 */
public class CoachDetailActivity extends BaseActivity {
	static final String TAG = CoachDetailActivity.class.getSimpleName();

	//标题
	private ImageView backButton;
	private TextView titleText;
	private TextView rightText;

	//教练信息
	private CircleImageView avatarView;
	private TextView nameText;
	private RatingBar starsBar;
	private TextView starsNumText;
	private TextView infoText;
	//拨打，发消息，电话号码
	private TextView callText;
	private TextView messageText;
	private TextView phoneText;

	private TextView drivingAgeText;
	private TextView drivingTypeText;
	private TextView carTypeText;
	//教练评论
	private LinearLayout commentLayout;
	private RatingBar commentStarsBar;
	private TextView commentStarsNumText;
	//教练简介
	private TextView introText;

	//教练图片
	private FullGirdView imageGrid;
	private ImageAdapter imageAdapter;
	private ArrayList<ImageInfo> imageList;

	private Button submitButton;

	/**
	 * Stays "" when the intent has no extras; it is sent as the dc_id parameter of the detail
	 * request.
	 */
	String coachId = "";
	CoachInfo coachInfo;
	private Boolean isReservation = false;//是否预约

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachdetail);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			coachId = bundle.getString("coach_id");
			Log.i("coach_id =============", coachId);
			// Bundle.getBoolean returns false when the key is absent, so the booking button stays
			// hidden unless the caller sets it.
			isReservation=bundle.getBoolean("isReservation");
		}

		// initData reads the views found by initViews, so this order must hold; listeners are
		// attached only once the adapter exists.
		initViews();
		initData();
		bindListeners();
	}

	private void initViews(){
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		avatarView = (CircleImageView) findViewById(R.id.civIcon_activity_coachdetail);
		nameText = (TextView) findViewById(R.id.tvName_activity_coachdetail);
		starsBar = (RatingBar) findViewById(R.id.rbStars_activity_coachdetail);
		starsNumText = (TextView) findViewById(R.id.tvStarsNum_activity_coachdetail);
		infoText = (TextView) findViewById(R.id.tvCoachInfo_activity_coachdetail);
		callText = (TextView) findViewById(R.id.tvCall_activity_coachdetail);
		messageText = (TextView) findViewById(R.id.tvMessage_activity_coachdetail);
		phoneText = (TextView) findViewById(R.id.tvPhoneNum_activity_coachdetail);
		drivingAgeText = (TextView) findViewById(R.id.tvDrivingAge_activity_coachdetail);
		drivingTypeText = (TextView) findViewById(R.id.tvDrivingType_activity_coachdetail);
		carTypeText = (TextView) findViewById(R.id.tvCarType_activity_coachdetail);
		commentLayout = (LinearLayout) findViewById(R.id.llComment_activity_coachdetail);
		commentStarsBar = (RatingBar) findViewById(R.id.rbCommentStars_activity_coachdetail);
		commentStarsNumText = (TextView) findViewById(R.id.tvCommentStarsNum_activity_coachdetail);
		introText = (TextView) findViewById(R.id.tvCoachIntro_activity_coachdetail);
		imageGrid = (FullGirdView) findViewById(R.id.fgvCoachImg_activity_coachdetail);
		submitButton = (Button) findViewById(R.id.btnSubmit_activity_coachdetail);
	}

	private void initData(){
		titleText.setText("教练详情");
		// INVISIBLE keeps the title bar's right slot taking space, so the centred title does not
		// shift.
		rightText.setVisibility(View.INVISIBLE);
		if (isReservation) {
			submitButton.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the button from layout entirely instead of leaving a blank gap.
			submitButton.setVisibility(View.GONE);
		}
		// The same list instance is handed to the adapter; showCoachDetail appends to it and
		// notifies, so it must not be replaced with a new list.
		imageList = new ArrayList<ImageInfo>();
		imageAdapter = new ImageAdapter(this, imageList);
		imageGrid.setAdapter(imageAdapter);
		loadCoachDetail(); 
	}

	private void bindListeners(){
		backButton.setOnClickListener(new CoachDetailBackClickListener(this));
		callText.setOnClickListener(new CoachDetailCallListener(this));
		messageText.setOnClickListener(new CoachDetailChatListener(this));
		submitButton.setOnClickListener(new CoachDetailBookListener(this));
		commentLayout.setOnClickListener(new CoachDetailCommentsListener(this));
	}

	private void loadCoachDetail(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("dc_id", coachId);

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.coachDetailUrl,
				new CoachDetailResponseListener(this),
				new CoachDetailErrorListener(this),
				params);
		// The request runs asynchronously, so the views stay empty until the response listener
		// supplies coachInfo.
		CampusApplication.requestQueue.add(request);
	}

	final void showCoachDetail(){
		// face holds a path relative to the upload base URL, which is prefixed here.
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + coachInfo.face, avatarView);

		nameText.setText(coachInfo.name);
		try {
			// The average is truncated, not rounded: "4.6" parses to 4.6, casts to 4, giving four
			// stars and the text "综合评分4". A non-numeric value falls to the catch and shows 0.
			starsBar.setRating((int) Float.parseFloat(coachInfo.avg_stars));
			starsNumText.setText("综合评分" + (int) Float.parseFloat(coachInfo.avg_stars));
		} catch (NumberFormatException e) {
			starsBar.setRating(0);
			starsNumText.setText("综合评分0");
		}
		String sex = "";
		// Codes "0", "1" and "2" map to undisclosed, male and female; any other code leaves sex
		// empty, so the line reads like ",30".
		if (coachInfo.sex.equals("0")) {
			sex = "保密";
		} else if (coachInfo.sex.equals("1")) {
			sex = "男";
		} else if (coachInfo.sex.equals("2")) {
			sex = "女";
		}
		infoText.setText(sex + "," + coachInfo.age);
		phoneText.setText(coachInfo.phone);
		drivingAgeText.setText(coachInfo.work_time);
		drivingTypeText.setText(coachInfo.type_name);
		carTypeText.setText(coachInfo.car_name);

		try {
			commentStarsBar.setRating((int) Float.parseFloat(coachInfo.avg_stars));
			// Shows the truncated integer, e.g. "4" for "4.6", but the fallback text is "0.0".
			commentStarsNumText.setText((int) Float.parseFloat(coachInfo.avg_stars) + "");
		} catch (NumberFormatException e) {
			commentStarsBar.setRating(0);
			commentStarsNumText.setText("0.0");
		}

		introText.setText(coachInfo.abstract1);
		// Images are appended to the existing list rather than replacing it; a null Img leaves the
		// grid empty.
		if (coachInfo.Img != null) {
			imageList.addAll(coachInfo.Img);
			imageAdapter.notifyDataSetChanged();
		}
	}

}
