/*
 * Screen for booking a coach: it shows the coach from the "coach_info" extra, builds one clickable
 * cell for each of the next seven days, and taps the first so a day is loaded at once. Loading a
 * day clears the previous time lists and start/end choice, then asks the coach-time endpoint for
 * that coach and selectedDate through the listener classes. refreshDateStates marks which time
 * cells may be tapped from the pending courses in courseList, and checkAndBook sends the booking
 * once both a start and an end time are set.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CoachDateAdapter;
import com.campus.model.CoachDateCourseInfo;
import com.campus.model.CoachDateInfo;
import com.campus.model.CoachDatePageInfo;
import com.campus.model.CoachInfo;
import com.campus.view.CircleImageView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.config.CourseStatus;
import app.network.SignedJsonObjectRequest;
import app.util.DateFormatter;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约教练："coach_info" 教练未来七天的可约时间，先点开始时间再点结束时间后提交
 */
public class BookCoachActivity extends BaseActivity {
	static final String TAG = BookCoachActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	private CircleImageView avatarView;
	private TextView nameText;
	LinearLayout dateContainer;
	private GridView timeGrid;
	private TextView submitButton;

	UserManager userManager = new UserManager();
	CoachInfo coachInfo;
	String selectedDate = "";
	ArrayList<CoachDateInfo> mCoachDateList = new ArrayList<CoachDateInfo>();
	ArrayList<CoachDateCourseInfo> courseList = new ArrayList<CoachDateCourseInfo>();
	CoachDatePageInfo datePageInfo;
	CoachDateAdapter dateAdapter;
	CoachDateInfo selectedDateInfo;
	CoachDateInfo currentDateInfo;
	String startTime = "";
	String endTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookcoach);
		// The extra is required: coachInfo is dereferenced below with no null check, so a missing
		// extra throws NullPointerException.
		coachInfo = (CoachInfo) getIntent().getSerializableExtra("coach_info");

		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		avatarView = (CircleImageView) findViewById(R.id.civIcon_activity_bookcoach);
		nameText = (TextView) findViewById(R.id.tvName_activity_bookcoach);
		dateContainer = (LinearLayout) findViewById(R.id.llDate_activity_bookcoach);
		timeGrid = (GridView) findViewById(R.id.gvTime_activity_bookcoach);
		submitButton = (TextView) findViewById(R.id.tvSubmit_activity_bookcoach);

		titleText.setText("预约教练");
		rightText.setText("咨询");
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + coachInfo.face, avatarView);
		nameText.setText(coachInfo.name);
		dateAdapter = new CoachDateAdapter(this, mCoachDateList);
		dateAdapter.setListener(new BookCoachDateSelectListener(this));
		timeGrid.setAdapter(dateAdapter);
		fillDates();

		backButton.setOnClickListener(new BookCoachBackClickListener(this));
		rightText.setOnClickListener(new BookCoachChatClickListener(this));
		submitButton.setOnClickListener(new BookCoachRefreshClickListener(this));
		// fillDates must run first, since this taps child 0, the cell for today, through its
		// BookCoachTimeSlotClickListener just as a user tap would.
		dateContainer.getChildAt(0).performClick();
	}

	/**
	 * 今天起七天，每天一格，tag 为 yyyy-MM-dd
	 */
	private void fillDates() {
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < 7; i++) {
			LinearLayout layout = new LinearLayout(this);
			TextView label = new TextView(this);
			label.setGravity(Gravity.CENTER);
			label.setText(DateFormatter.formatDate(calendar.getTimeInMillis(), "MM/dd\nEEE"));
			layout.addView(label);
			// The tag holds the day in the default date format, while the label shows month/day
			// and the weekday on two lines.
			layout.setTag(DateFormatter.formatDateDefault(calendar.getTimeInMillis()));
			layout.setOnClickListener(new BookCoachTimeSlotClickListener(this, layout));
			dateContainer.addView(layout);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	/**
	 * 加载所选日期的时间和课程，清空之前的选择
	 */
	final void loadCoachCourses() {
		mCoachDateList.clear();
		courseList.clear();
		// Clearing the chosen times means a start or end picked on a previous day can never be
		// submitted with another day's data.
		startTime = "";
		endTime = "";
		dateAdapter.notifyDataSetChanged();
		Map<String, String> params = new HashMap<String, String>();
		params.put("dc_id", coachInfo.id);
		params.put("date", selectedDate);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.coachTimeUrl,
				new BookCoachLoadResponseListener(this), new BookCoachErrorListener(this), params));
	}

	/**
	 * "HH:mm" 转成可比较的数，如 "08:30" 为 830
	 */
	final int parseTimeValue(String time) {
		// "14:05" becomes 1405, so fixed-width HH:mm values compare in time order; any text that
		// is not digits once the colon is removed throws NumberFormatException.
		return Integer.parseInt(time.replace(":", ""));
	}

	/**
	 * 只有落在学员待上课程时间段内的时间可以点
	 */
	final void refreshDateStates() {
		for (CoachDateInfo coachDateInfo : mCoachDateList) {
			// Every cell starts as not clickable and turns clickable if its time falls in any
			// pending course's range.
			coachDateInfo.isTimeCanClick = false;
			for (CoachDateCourseInfo courseInfo : courseList) {
				if (courseInfo.student_status.equals(CourseStatus.PENDING)) {
					// courseInfo.time is split at its first "-", so "09:00-11:00" gives 900 and
					// 1100; without a "-" indexOf is -1 and substring throws.
					int start = parseTimeValue(courseInfo.time.substring(0, courseInfo.time.indexOf("-")));
					int end = parseTimeValue(courseInfo.time.substring(courseInfo.time.indexOf("-") + 1));
					// Both bounds are inclusive: with that range, cells 09:00, 10:00 and 11:00
					// become clickable and 11:30 does not.
					if (parseTimeValue(coachDateInfo.date) >= start && parseTimeValue(coachDateInfo.date) <= end) {
						coachDateInfo.isTimeCanClick = true;
					}
				}
			}
		}
		dateAdapter.notifyDataSetChanged();
	}

	/**
	 * 选好开始和结束时间后提交预约
	 */
	final void checkAndBook() {
		// If either time is still "", only a toast is shown and no request is sent.
		if (startTime.equals("") || endTime.equals("")) {
			ToastUtil.showShort(this, "请选择开始和结束时间");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// user_id comes from preferences and is "" when none is stored.
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("dt_id", AppConstants.USER_PHONE);
		params.put("dc_id", coachInfo.id);
		params.put("start_time", startTime);
		params.put("end_time", endTime);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.bespeakAddUrl,
				new BookCoachSubmitResponseListener(this), new BookCoachSubmitErrorListener(this), params));
	}
}
