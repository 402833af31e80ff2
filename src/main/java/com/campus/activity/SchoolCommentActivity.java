/*
 * Rating form for either a coach or a driving school, chosen by the isCoach extra. initLabels
 * renames the title and the three rating rows to match the chosen mode. The right-hand title text
 * acts as the submit control and calls submitComment. submitComment checks the comment length,
 * then sends the three star values, the user id and the text to one of two endpoints, with
 * different id fields for each mode.
 */
package com.campus.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.SchoolHeaderInfo;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SchoolCommentActivity extends BaseActivity {

	static final String TAG = SchoolCommentActivity.class.getSimpleName();

	// 标题栏
	private ImageView backButton;
	private TextView titleView;
	private TextView rightTitleView;

	// 评论输入框
	private EditText commentEdit;

	// 第一个评价
	private TextView item1Label;
	private RatingBar rating1;

	// 第二个评价
	private TextView item2Label;
	private RatingBar rating2;

	// 第三个评价
	private TextView item3Label;
	private RatingBar rating3;

	// true -- 评价教练  false -- 评价驾校
	private boolean isCoach = true;

	// 教练id
	private String coachId;

	// 驾校信息
	private SchoolHeaderInfo schoolInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schoolcomment);

		// 接收状态
		if (getIntent() != null) {
			// Bundle.getBoolean returns false for a missing key, so an intent without "isCoach"
			// opens the form in driving-school mode.
			isCoach = getIntent().getExtras().getBoolean("isCoach");
			coachId = getIntent().getExtras().getString("coach_id");
			schoolInfo = (SchoolHeaderInfo) getIntent().getExtras()
					.getSerializable("schoolInfo");
		}

		// initViews assigns the label and title fields that initLabels and bindListeners then use.
		initViews();
		initLabels();
		bindListeners();

	}

	// 初始化控件
	private void initViews() {
		// 标题栏
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);

		// 评论
		commentEdit = (EditText) findViewById(R.id.etComment_activity_schoolcomment);

		item1Label = (TextView) findViewById(R.id.tvItem1_activity_schoolcomment);
		rating1 = (RatingBar) findViewById(R.id.rbStars1_activity_schoolcomment);

		item2Label = (TextView) findViewById(R.id.tvItem2_activity_schoolcomment);
		rating2 = (RatingBar) findViewById(R.id.rbStars2_activity_schoolcomment);

		item3Label = (TextView) findViewById(R.id.tvItem3_activity_schoolcomment);
		rating3 = (RatingBar) findViewById(R.id.rbStars3_activity_schoolcomment);
	}

	// 标题和评价项文字
	private void initLabels() {
		if (isCoach) {
			titleView.setText("评价教练");
			item1Label.setText("教学能力");
			item2Label.setText("服务态度");
			item3Label.setText("车内整洁");
		} else {
			titleView.setText("评价驾校");
			item1Label.setText("练车时间");
			item2Label.setText("练车场地");
			item3Label.setText("通过率");
		}
	}

	// 绑定各类事件
	private void bindListeners() {
		backButton.setOnClickListener(new SchoolCommentBackClickListener(this));
		// Tapping the right-hand title submits the comment.
		rightTitleView.setOnClickListener(new SchoolCommentSubmitClickListener(
				this));
	}

	/**
	 * 提交评论
	 */
	final void submitComment() {
		// The length is checked on the trimmed text: whitespace only is rejected, 255 characters
		// pass and 256 are rejected.
		if (commentEdit.getText().toString().trim().equals("")
				|| commentEdit.getText().toString().trim().length() > 255) {
			ToastUtil.showShort(this, "请输入255字以内的评价");
			return;
		}
		Map<String, String> parameters = new HashMap<String, String>();
		String url = "";
		// Both modes send the same three star keys in the same order, rating1 to rating3. Coach
		// mode adds dc_id from the extras, while school mode reads driving_type and driving_id
		// from schoolInfo, so schoolInfo must be present in that mode.
		if (isCoach) {
			// 评价教练
			parameters.put("dc_id", coachId);
			// getRating returns a float, so a rating of 4 is sent as "4.0" and 3.5 as "3.5".
			parameters.put("time_stars", String.valueOf(rating1.getRating()));
			parameters.put("site_stars", String.valueOf(rating2.getRating()));
			parameters.put("through_stars", String.valueOf(rating3.getRating()));
			parameters.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			// The content is sent untrimmed, unlike the text used in the length check above.
			parameters.put("content", commentEdit.getText().toString());
			url = ApiEndpoints.coachAddStarsUrl;
		} else {
			// 评价驾校
			parameters.put("driving_type", schoolInfo.dt_id);
			parameters.put("driving_id", schoolInfo.id);
			parameters.put("time_stars", String.valueOf(rating1.getRating()));
			parameters.put("site_stars", String.valueOf(rating2.getRating()));
			parameters.put("through_stars", String.valueOf(rating3.getRating()));
			parameters.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			parameters.put("content", commentEdit.getText().toString());
			url = ApiEndpoints.addStarsUrl;
		}
		LogUtil.logDebug(TAG, parameters.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				url, new SchoolCommentSuccessListener(this),
				new SchoolCommentErrorListener(this), parameters);
		// The request is only queued here; the success and error listeners built with this
		// activity handle the response.
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
}
