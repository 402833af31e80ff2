/*
 * Shows one activity's details as a list header with its paged comments as rows, plus a comment
 * input bar. onCreate reads activity_id, then builds views, data and listeners in that order.
 * initData sends two independent requests, the details and the first comment page, whose responses
 * can arrive in either order. showActivityDetail fills the header once activityDetail is set,
 * sendComment posts either a top-level comment or a reply depending on isReplying, parentId and
 * oldUserId, and praiseActivity sends users to login when no one is signed in.
 */
package com.campus.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CommentAdapter;
import com.campus.model.ActivityDetialInfo;
import com.campus.model.CommentInfo;
import com.campus.model.PulishImgInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityDetailsActivity extends BaseActivity {

	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	ListView listView;
	LinearLayout footerView;
	/**
	 * The header is inflated separately, so its child views are found through headerView rather
	 * than the activity's content view.
	 */
	private LinearLayout headerView;
	private ImageView activityImage;
	private TextView activityTitle;
	TextView praiseText;
	private TextView contactWithText;
	private TextView shareText;
	private TextView contentText;
	private TextView contactNumText;
	private TextView timeText;
	private TextView addressText;
	TextView commentText;
	LinearLayout commentLayout;
	EditText commentEdit;
	private Button commentButton;
	TextView commentCountText;
	CommentAdapter commentAdapter;
	ArrayList<CommentInfo> commentList;
	ActivityDetialInfo activityDetail;

	/**
	 * Comment page number used by loadComments.
	 */
	int page = 1;
	/**
	 * Reply state: when isReplying is true, sendComment adds parentId as pid and oldUserId as
	 * old_user_id.
	 */
	boolean isReplying = false;
	private String activityId = "";
	String oldUserId = "";
	String parentId = "";

	final static String TAG = ActivityDetailsActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activitydetails);
		Bundle bs = getIntent().getExtras();
		if (bs != null) {
			activityId = bs.getString("activity_id");
		}
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		listView = (ListView) findViewById(R.id.lvContent_activity_activitydetails);
		commentText = (TextView) findViewById(R.id.tvComment_activity_activitydetails);
		commentLayout = (LinearLayout) findViewById(R.id.llCommentPart_activity_activitydetails);
		commentEdit = (EditText) findViewById(R.id.etCommentMsg_activity_activitydetails);
		commentButton = (Button) findViewById(R.id.btnCommentTo_activity_activitydetails);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_activitydetails_header, null);
		activityImage = (ImageView) headerView.findViewById(R.id.ivActivityImg_activity_activitydetails_header);
		activityTitle = (TextView) headerView.findViewById(R.id.tvActivityTitle_activity_activitydetails_header);
		praiseText = (TextView) headerView.findViewById(R.id.tvZimba_actiivity_activitydetails_header);
		contactWithText = (TextView) headerView.findViewById(R.id.tvContectWith_actiivity_activitydetails_header);
		shareText = (TextView) headerView.findViewById(R.id.tvShare_actiivity_activitydetails_header);
		contentText = (TextView) headerView.findViewById(R.id.tvActivityContent_activity_activitydetails_header);
		contactNumText = (TextView) headerView.findViewById(R.id.tvContectNum_actiivity_activitydetails_header);
		addressText = (TextView) headerView.findViewById(R.id.tvActivityAddress_actiivity_activitydetails_header);
		timeText = (TextView) headerView.findViewById(R.id.tvActivityTime_actiivity_activitydetails_header);
		commentCountText = (TextView) headerView.findViewById(R.id.tvCommentNum_activity_activitydetails_header);
	}

	private void initData() {
		titleText.setText("活动详情");
		rightText.setVisibility(View.INVISIBLE);
		commentText.setVisibility(View.VISIBLE);
		commentLayout.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		// Header and footer are attached before setAdapter; the header appears above the first
		// comment row.
		listView.addHeaderView(headerView);
		footerView.setVisibility(View.GONE);
		// setFlags replaces the paint's whole flag set, leaving only strike-through on the share
		// text.
		shareText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

		commentList = new ArrayList<CommentInfo>();
		// The adapter wraps commentList itself, so rows shown are whatever that list holds.
		commentAdapter = new CommentAdapter(this, commentList);
		listView.setAdapter(commentAdapter);

		// Details and comments are requested in parallel; neither waits for the other.
		loadActivityDetail();
		loadComments();
	}

	private void initListeners() {
		backImage.setOnClickListener(new ActivityDetailsFinishClickListener(this));
		contactWithText.setOnClickListener(new ActivityDetailsChatClickListener(this));
		listView.setOnScrollListener(new ActivityDetailsScrollListener(this));
		commentText.setOnClickListener(new ActivityDetailsLoginClickListener(this));
		activityImage.setOnClickListener(new ActivityDetailsPhotoListener(this));
		commentButton.setOnClickListener(new ActivityDetailsEditClickListener(this));
		praiseText.setOnClickListener(new ActivityDetailsJoinClickListener(this));
		commentAdapter
				.setOnCommentActionListener(new ActivityDetailsCommentListener(this));
	}

	/**
	 * Whitespace-only input such as "   " counts as empty: a toast is shown and the input bar
	 * stays open; otherwise the bar collapses back to the comment entry and the comment is sent.
	 */
	final void submitComment() {
		if (commentEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请留下你的评价");
		} else {
			commentText.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			sendComment();
		}
	}

	/**
	 * Both branches send type "2", the trimmed text, the stored user id and the activity id; a
	 * reply also carries pid and old_user_id.
	 */
	private void sendComment() {
		Map<String, String> params = new HashMap<String, String>();
		if (isReplying) {
			params.put("type", "2");
			params.put("content", commentEdit.getText().toString().trim());
			params.put("user_id", CampusApplication.preferences.getString(
					"user_id", ""));
			params.put("type_id", activityId);
			params.put("pid", parentId);
			params.put("old_user_id", oldUserId);
		} else {
			params.put("type", "2");
			params.put("content", commentEdit.getText().toString().trim());
			params.put("user_id", CampusApplication.preferences.getString(
					"user_id", ""));
			params.put("type_id", activityId);
		}
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.replyAddUrl, new ActivityDetailsResponseListener(
						this), new ActivityReplyErrorListener(this),
				params);
		CampusApplication.requestQueue.add(jsonRequest);
	}

	/**
	 * Does nothing until the detail response has set activityDetail.
	 */
	final void showActivityDetail() {
		if (activityDetail != null) {
			// The image path from the server is appended to uploadUrl, and the shared static
			// PUBLISH_IMAGE_LIST is cleared and left holding only this image.
			String imgUrl = ApiEndpoints.uploadUrl + activityDetail.img;
			CampusApplication.displayImage(imgUrl, activityImage);
			AppConstants.PUBLISH_IMAGE_LIST.clear();
			PulishImgInfo imgInfo = new PulishImgInfo();
			imgInfo.url = imgUrl;
			AppConstants.PUBLISH_IMAGE_LIST.add(imgInfo);
			activityTitle.setText("[" + activityDetail.ac_name + "]"
					+ activityDetail.title);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
			// Times come as seconds and are multiplied by 1000 for milliseconds, e.g. "60" becomes
			// 60000; a non-numeric value makes Long.valueOf throw.
			long start = Long.valueOf(activityDetail.start_time) * 1000;
			long end = Long.valueOf(activityDetail.end_time) * 1000;
			timeText.setText(sdf.format(start) + "---------" + sdf.format(end));
			addressText.setText(activityDetail.address);
			contentText.setText(activityDetail.content);
			contactNumText.setText(activityDetail.User.phone);
			praiseText.setText(activityDetail.UserPraise.praise_sum);
		}
	}

	/**
	 * Fetches the activity details; the response listener is expected to set activityDetail before
	 * calling showActivityDetail.
	 */
	private void loadActivityDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activityId);

		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.activityDetailUrl, new ActivityDetailsPageResponseListener(
						this), new ActivityDetailsErrorListener(this),
				params);
		CampusApplication.requestQueue.add(jsonRequest);
	}

	/**
	 * Requests the comment page given by page for this activity.
	 */
	final void loadComments() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activityId);
		params.put("page", page + "");
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.activityCommentListUrl, new ActivityCommentListListener(
						this), new ActivityCommentListErrorListener(this),
				params);
		CampusApplication.requestQueue.add(jsonRequest);
	}

	/**
	 * With no current user, only the login screen opens and no request is sent; otherwise the
	 * activity id and stored user id are posted to the praise endpoint.
	 */
	final void praiseActivity() {
		if (UserManager.getCurrentUser() == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {

			Map<String, String> params = new HashMap<String, String>();
			params.put("activity_id", activityId);
			params.put("user_id", CampusApplication.preferences.getString(
					"user_id", ""));

			SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
					ApiEndpoints.activityPraiseUrl, new ActivityDetailsLikeResponseListener(
							this), new ActivityPraiseErrorListener(this),
					params);
			CampusApplication.requestQueue.add(jsonRequest);
		}
	}

}
