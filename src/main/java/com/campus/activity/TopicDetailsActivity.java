/*
 * Shows one topic with its comments and lets the user praise it, comment on it or reply to a
 * comment. onCreate reads the topic_id extra. setupViews wraps a ListView of comments with a
 * header view holding the topic fields and a hidden footer, then fires the topic detail and
 * comment list requests. Responses, clicks and scrolling go to listener objects constructed with
 * this activity. bindTopic, submitComment and praiseTopic are package-visible entry points not
 * called from inside the class. topicId, pageNum and the reply fields isReply, replyPid and
 * oldUserId feed the request parameters.
 */
package com.campus.activity;

import app.config.ApiEndpoints;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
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
import com.campus.adapter.TopicImageAdapter;
import com.campus.model.CommentInfo;
import com.campus.model.TopicImageInfo;
import com.campus.model.TopicInfo;
import com.campus.view.CircleImageView;
import com.campus.view.FullGirdView;

import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功 能 描 述：话题详情页面
 */
public class TopicDetailsActivity extends BaseActivity {
	/**
	 * 返回按钮
	 */
	private ImageView backImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧文字
	 */
	private TextView rightText;

	/**
	 * 话题详情页面内容
	 */
	ListView contentList;

	/**
	 * 底部视图
	 */
	LinearLayout footerView;

	/**
	 * 请输入评论信息
	 */
	LinearLayout commentPart;

	/**
	 * 评论内容
	 */
	EditText commentEdit;

	/**
	 * 评论按钮
	 */
	private Button commentButton;

	/**
	 * 底部评论内容
	 */
	TextView commentTip;

	// header 视图
	private LinearLayout headerView;

	private CircleImageView userHeadIcon;

	private TextView userName;

	private TextView schoolName;

	private TextView publishTime;

	private TextView topicTitle;

	private TextView topicContent;

	// 赞
	TextView zanNum;

	// 评论数量
	private TextView commentNum;

	// 转发按钮
	private TextView forwardText;

	// 所有评论
	TextView allCommentNum;

	// 话题配图
	private FullGirdView topicImageGrid;

	TopicImageAdapter topicImageAdapter;

	/**
	 * The same list object is handed to topicImageAdapter in setupViews, so the header grid shows
	 * whatever is put in this list once the adapter is notified.
	 */
	ArrayList<TopicImageInfo> topicImages;

	CommentAdapter commentAdapter;

	/**
	 * The same list object is handed to commentAdapter in setupViews, so comment rows come from
	 * filling this list and notifying the adapter.
	 */
	ArrayList<CommentInfo> comments;

	// 1、传值
	private String topicId = "";

	/**
	 * Sent as the page parameter by loadComments; it starts at 1.
	 */
	int pageNum = 1;

	/**
	 * bindTopic reads this and does nothing at all while it is null.
	 */
	TopicInfo topic;

	/**
	 * When true, postComment sends a reply to the comment identified by replyPid and passes
	 * oldUserId as old_user_id; when false, only the plain topic comment fields are sent.
	 */
	boolean isReply = false;
	String oldUserId = "";
	String replyPid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topicdetails);
		// Without extras topicId stays the empty string, and both initial requests go out with an
		// empty topic_id.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.topicId = extras.getString("topic_id");
		}
		initViews();
		setupViews();
		setListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		contentList = (ListView) findViewById(R.id.lvContent_activity_topicdetails);
		commentTip = (TextView) findViewById(R.id.tvComment_activity_topicdetails);
		commentPart = (LinearLayout) findViewById(R.id.llCommentPart_activity_topicdetails);
		commentEdit = (EditText) findViewById(R.id.etCommentMsg_activity_topicdetails);
		commentButton = (Button) findViewById(R.id.btnCommentTo_activity_topicdetails);
		// Header and footer are inflated with no parent, so they are only laid out once the
		// ListView adds them.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);

		headerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_topicdetails_header, null);
		topicImageGrid = (FullGirdView) headerView
				.findViewById(R.id.fgvTopicImg_activity_topicdetails_header);
		userHeadIcon = (CircleImageView) headerView
				.findViewById(R.id.civUserHeadIcon_activity_topicdetails_header);
		userName = (TextView) headerView
				.findViewById(R.id.tvUserName_activity_topicdetails_header);
		schoolName = (TextView) headerView
				.findViewById(R.id.tvSchoolName_activity_topicdetails_header);
		publishTime = (TextView) headerView
				.findViewById(R.id.tvPublishTime_activity_topicdetails_header);
		topicTitle = (TextView) headerView
				.findViewById(R.id.tvTopicTitle_activity_topicdetails_header);
		topicContent = (TextView) headerView
				.findViewById(R.id.tvTopicContent_activity_topicdetails_header);
		zanNum = (TextView) headerView
				.findViewById(R.id.tvZanNum_activity_topicdetails_header);
		commentNum = (TextView) headerView
				.findViewById(R.id.tvCommentNum_activity_topicdetails_header);
		forwardText = (TextView) headerView
				.findViewById(R.id.tvForward_activity_topicdetails_header);
		allCommentNum = (TextView) headerView
				.findViewById(R.id.tvAllCommentNum_activity_topicdetails_header);
	}

	/**
	 * 装载视图
	 */
	private void setupViews() {
		titleText.setText("话题详情");
		rightText.setVisibility(View.INVISIBLE);

		// Both are added before setAdapter, which older ListView versions require for header and
		// footer views; the header then scrolls as the first row above the comments.
		contentList.addFooterView(footerView);
		contentList.addHeaderView(headerView);

		// The footer stays in the list but starts hidden.
		footerView.setVisibility(View.GONE);
		// setFlags replaces all of the paint's flags rather than adding strike-through to the
		// existing ones.
		forwardText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		comments = new ArrayList<CommentInfo>();
		commentAdapter = new CommentAdapter(this, comments);
		contentList.setAdapter(commentAdapter);

		topicImages = new ArrayList<TopicImageInfo>();
		topicImageAdapter = new TopicImageAdapter(this, topicImages);
		topicImageGrid.setAdapter(topicImageAdapter);

		// Both requests are queued at once and answer independently, so comments may arrive before
		// the topic header is bound.
		loadTopic();
		loadComments();

	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		backImage.setOnClickListener(new TopicDetailsBackListener(this));
		contentList
				.setOnScrollListener(new TopicCommentScrollListener(this));
		commentTip.setOnClickListener(new TopicReplyClickListener(this));
		topicImageGrid.setOnItemClickListener(new TopicPhotoItemClickListener(
				this));

		commentButton
				.setOnClickListener(new TopicDetailsRefreshClickListener(this));
		zanNum.setOnClickListener(new TopicDetailsActionClickListener(this));
		commentAdapter
				.setOnCommentActionListener(new TopicCommentActionListener(this));

		forwardText
				.setOnClickListener(new TopicDetailsNoOpClickListener(this));
	}

	// 提交评论
	final void submitComment() {
		// Text is trimmed before the check, so whitespace-only input is rejected like empty input;
		// on success the input bar collapses back to the tip before the request is sent.
		if (commentEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请留下你的评价");
		} else {
			commentTip.setVisibility(View.VISIBLE);
			commentPart.setVisibility(View.GONE);
			postComment();// 评论话题
		}
	}

	// 评论话题
	private void postComment() {
		Map<String, String> params = new HashMap<String, String>();
		// Both branches send type 1, the trimmed text, the stored user_id (empty string if none is
		// saved) and topicId; only the reply branch adds pid and old_user_id.
		if (isReply) {
			// 回复评论话题
			params.put("type", "1");
			params.put("content", commentEdit.getText().toString().trim());
			params.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			params.put("type_id", topicId);
			params.put("pid", replyPid);
			params.put("old_user_id", oldUserId);
		} else {
			// 评论话题
			params.put("type", "1");
			params.put("content", commentEdit.getText().toString().trim());
			params.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			params.put("type_id", topicId);
		}
		Log.i("asdfsadfasdfasdf", params.toString());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.replyAddUrl, new TopicReplySuccessListener(this),
				new TopicDetailsErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	// 填充话题详情
	final void bindTopic() {
		if (topic != null) {
			if (topic.User != null) {
				CampusApplication.displayImage(
						ApiEndpoints.uploadUrl + topic.User.face,
						userHeadIcon);
				userName.setText(topic.User.nick);
				schoolName.setText(topic.User.school_name);
			}
			// time and current_time are parsed as whole seconds; Integer.parseInt throws
			// NumberFormatException on a null or non-numeric value, and nothing here catches it.
			int publishTimeStamp = Integer.parseInt(topic.time);
			// 当前时间戳
			int clientTimeStamp = Integer.parseInt(topic.current_time);
			// 发布时间与当前时间差
			int timeBetween = clientTimeStamp - publishTimeStamp;
			// Units are tried from largest to smallest, and only the first nonzero one is shown.
			// For example, a difference of 90000 seconds gives hr 25, day 1, month 0 and year 0,
			// so the text is 1天前. A difference of 125 seconds gives hr 0 and min 2, so it shows
			// 2分前.
			if (timeBetween > 0) {
				@SuppressWarnings("unused")
				StringBuffer buffer = new StringBuffer();

				int hr = timeBetween / 3600; // 小时
				int min = (timeBetween % 3600) / 60; // 分钟
				int second = timeBetween % 60; // 秒

				int day = timeBetween / 3600 / 24; // 天
				// Months count as 30 days and years as 365, so 400 days shows 1年前 and 45 days
				// shows 1月前.
				int month = timeBetween / 3600 / 24 / 30; // 月
				int year = timeBetween / 3600 / 24 / 365; // 年

				if (year > 0) {
					// 发布时间大于365天，显示N年前
					publishTime.setText(String.valueOf(year) + "年前");
				} else if (month > 0) {
					// 发布时间大于30天，显示N月前
					publishTime.setText(String.valueOf(month) + "月前");
				} else if (day > 0) {
					// 小于30天显示几天
					publishTime.setText(String.valueOf(day) + "天前");
				} else if (hr > 0) {
					// 显示小时
					publishTime.setText(String.valueOf(hr) + "小时前");
				} else if (min > 0) {
					// 显示分钟
					publishTime.setText(String.valueOf(min) + "分前");
				} else {
					// 显示秒
					publishTime.setText(String.valueOf(second) + "秒前");

				}

			} else {
				// A zero or negative difference, such as a publish time later than current_time,
				// shows 刚刚.
				publishTime.setText("刚刚");
			}
			topicTitle.setText(topic.title);
			topicContent.setText(topic.content);
			// setText runs before the null checks, and a null title or content hides its view
			// instead of leaving an empty line.
			if (topic.title == null) {
				topicTitle.setVisibility(View.GONE);
			}
			if (topic.content == null) {
				topicContent.setVisibility(View.GONE);
			}
			commentNum.setText(topic.comment_num);
			zanNum.setText(topic.praise_num);
		}
	}

	// 加载话题详情
	private void loadTopic() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("topic_id", topicId);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.topicDetailUrl,
				new TopicDetailSuccessListener(this),
				new TopicDetailsRetryErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	// 获取评论列表
	final void loadComments() {
		Map<String, String> params = new HashMap<String, String>();
		// Sends topicId and the current pageNum; this method does not advance pageNum, so repeated
		// calls ask for the same page until pageNum is changed.
		params.put("topic_id", topicId);
		params.put("page", pageNum + "");
		Log.i("adsfasdfasdfas", params.toString());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.topicCommentListUrl,
				new TopicCommentListListener(this),
				new TopicCommentListErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	// 点赞话题
	final void praiseTopic() {
		// Without a logged-in user no praise request is sent. The login screen is opened with a
		// plain start, so nothing here resumes the praise afterwards.
		if (app.getCurrentUser() == null) {
			// 未登录跳转登陆页面
			this.startActivity(new Intent(this, LoginActivity.class));
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("topic_id", topicId);
			params.put("user_id",
					CampusApplication.preferences.getString("user_id", ""));
			SignedJsonObjectRequest request = new SignedJsonObjectRequest(
					ApiEndpoints.topicPraiseUrl, new TopicPostSuccessListener(
							this), new TopicPostErrorListener(this), params);
			CampusApplication.requestQueue.add(request);
		}
	}
}
