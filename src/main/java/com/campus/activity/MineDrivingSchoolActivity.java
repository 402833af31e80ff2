/*
 * Shows the user's enrolled driving school: a header built from the SchoolHeaderInfo inside the
 * "user_info" extra, plus four tabbed fragments. Only the learning-status fragment receives that
 * header as an argument; the others are created without arguments. setStudyStatus is a static
 * entry point that writes progress into the application's current user, not into this activity's
 * copy.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.FragmentAdapter;
import com.campus.fragment.BookTrainingFragment;
import com.campus.fragment.ExamNoticeFragment;
import com.campus.fragment.LearningStatusFragment;
import com.campus.fragment.RecordFragment;
import com.campus.model.SchoolHeaderInfo;
import com.campus.model.UserInfo;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import app.config.ApiEndpoints;

import java.util.ArrayList;

/**
 * 我的驾校："user_info" 的报名信息，学习状态、预约练车、学车记录、考试通知四个板块
 */
public class MineDrivingSchoolActivity extends BaseActivity {
	private static final String[] TITLES = {"学习状态", "预约练车", "学车记录", "考试通知"};

	private ImageView backButton;
	private TextView titleText, rightText;
	private ImageView schoolImage;
	private TextView schoolNameText, classNameText, priceText, detailText;
	private TabPageIndicator tabIndicator;
	private ViewPager contentPager;

	UserInfo schoolInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minedrivingschool);
		// Read before any view setup, since the header below comes from it; the intent must carry
		// this extra.
		schoolInfo = (UserInfo) getIntent().getSerializableExtra("user_info");

		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		schoolImage = (ImageView) findViewById(R.id.ivSchoolImg_activity_minedrivingschool);
		schoolNameText = (TextView) findViewById(R.id.tvSchoolName_activity_minedrivingschool);
		classNameText = (TextView) findViewById(R.id.tvClassName_activity_minedrivingschool);
		priceText = (TextView) findViewById(R.id.tvPrice_activity_minedrivingschool);
		detailText = (TextView) findViewById(R.id.tvDetail_activity_minedrivingschool);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tpIndicator_activity_minedrivingschool);
		contentPager = (ViewPager) findViewById(R.id.vpContent_activity_minedrivingschool);

		titleText.setText("我的驾校");
		rightText.setVisibility(View.INVISIBLE);
		// The image path is appended to uploadUrl. The class line joins the type, class and car
		// names with single spaces, and the price is prefixed with a yuan sign.
		SchoolHeaderInfo header = schoolInfo.mSchoolHeaderInfo;
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + header.img, schoolImage);
		schoolNameText.setText(header.school_name);
		classNameText.setText(header.type_name + " " + header.class_name + " " + header.car_name);
		priceText.setText("￥" + header.price);

		// The adapter pairs fragments with titles by position, so this order must match TITLES.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		LearningStatusFragment statusFragment = new LearningStatusFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("mSchoolHeaderInfo", header);
		statusFragment.setArguments(bundle);
		fragments.add(statusFragment);
		fragments.add(new BookTrainingFragment());
		fragments.add(new RecordFragment());
		fragments.add(new ExamNoticeFragment());
		contentPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TITLES));
		tabIndicator.setViewPager(contentPager);

		backButton.setOnClickListener(new MineDrivingSchoolBackClickListener(this));
		detailText.setOnClickListener(new MineDrivingSchoolDetailClickListener(this));
	}

	/**
	 * 确认科目后保存新的学习进度到当前用户的报名信息
	 */
	public static void setStudyStatus(String studyStatus) {
		// Writes through getCurrentUser(), so the schoolInfo held by an open activity sees the
		// change only if it is the same object.
		CampusApplication.getInstance().getCurrentUser().mSchoolHeaderInfo.study_status = studyStatus;
	}
}
