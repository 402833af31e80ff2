/*
 * Shows one driving school. onCreate posts a signed request with the driving_id extra, and
 * DrivingSchoolDetailResponseListener and DrivingSchoolDetailErrorListener handle the result.
 * showSchoolInfo fills the header views from schoolInfo, so schoolInfo must be set before it is
 * called. The image grid is backed by imageList through imageAdapter; these fields are
 * package-visible for code that holds this activity. The chat and comment buttons each get a
 * listener that holds the activity.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.DrivingSchoolImageAdapter;
import com.campus.model.DrivingSchoolInfo;
import com.campus.model.ImageInfo;
import com.campus.view.FullGirdView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的驾校详情：按 "driving_id" 加载驾校信息和图片，可咨询和查看评论
 */
public class DrivingSchoolDetailActivity extends BaseActivity {
	static final String TAG = DrivingSchoolDetailActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	private ImageView schoolImage;
	private TextView schoolName, studentsNum, tuition, schoolPhone, trainAddress, briefIntroduction;
	private RatingBar serviceRating;
	private TextView chatButton, commentButton;
	private FullGirdView imageGrid;

	/**
	 * Null until it is set from the detail response; showSchoolInfo reads it without a null check.
	 */
	DrivingSchoolInfo schoolInfo;
	ArrayList<ImageInfo> imageList;
	DrivingSchoolImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drivingschooldetail);

		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		schoolImage = (ImageView) findViewById(R.id.ivSchoolImg_activity_drivingschooldetail);
		schoolName = (TextView) findViewById(R.id.tvSchoolName_activity_drivingschooldetail);
		serviceRating = (RatingBar) findViewById(R.id.rbService_activity_drivingschooldetail);
		studentsNum = (TextView) findViewById(R.id.tvStudentsNum_activity_drivingschooldetail);
		tuition = (TextView) findViewById(R.id.tvTuition_activity_drivingschooldetail);
		schoolPhone = (TextView) findViewById(R.id.tvSchoolPhone_activity_drivingschooldetail);
		trainAddress = (TextView) findViewById(R.id.tvTrainAddress_activity_drivingschooldetail);
		briefIntroduction = (TextView) findViewById(R.id.tvBriefIntroduction_activity_drivingschooldetail);
		imageGrid = (FullGirdView) findViewById(R.id.fgvSchoolImgs_activity_drivingschooldetail);
		chatButton = (TextView) findViewById(R.id.tvChat_activity_drivingschooldetail);
		commentButton = (TextView) findViewById(R.id.tvComment_activity_drivingschooldetail);

		titleText.setText("驾校详情");
		rightText.setVisibility(View.INVISIBLE);
		// The list and its adapter exist before any data arrives, so the grid starts empty.
		imageList = new ArrayList<ImageInfo>();
		imageAdapter = new DrivingSchoolImageAdapter(this, imageList);
		imageGrid.setAdapter(imageAdapter);

		backButton.setOnClickListener(new DrivingSchoolDetailBackClickListener(this));
		chatButton.setOnClickListener(new DrivingChatClickListener(this));
		commentButton.setOnClickListener(new DrivingCommentClickListener(this));

		Map<String, String> params = new HashMap<String, String>();
		// If the extra is missing, a null value goes into the request parameters.
		params.put("driving_id", getIntent().getStringExtra("driving_id"));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.drivingDetailUrl,
				new DrivingSchoolDetailResponseListener(this), new DrivingSchoolDetailErrorListener(this), params));
	}

	final void showSchoolInfo() {
		// The image URL is uploadUrl followed by the img path from the response.
		ImageLoader.loadImageAlt(this, ApiEndpoints.uploadUrl + schoolInfo.img, schoolImage);
		schoolName.setText(schoolInfo.name);
		// Example: avg_stars "4.5" shows four and a half stars; text that isn't a number, such as
		// "", shows zero.
		try {
			serviceRating.setRating(Float.parseFloat(schoolInfo.avg_stars));
		} catch (NumberFormatException e) {
			serviceRating.setRating(0);
		}
		// people_num and the other fields are set as text exactly as received; only the price gets
		// a ￥ prefix.
		studentsNum.setText(schoolInfo.people_num);
		tuition.setText("￥" + schoolInfo.price);
		schoolPhone.setText(schoolInfo.phone);
		trainAddress.setText(schoolInfo.address);
		briefIntroduction.setText(schoolInfo.content);
	}
}
