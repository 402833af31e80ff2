/*
 * Shows reviews for a product or shop passed in the launching intent, with a summary score and a
 * paged, pull-to-refresh comment list. onCreate reads the optional serialized product and shop and
 * binds the views. It then computes the summary from their counters, queues the first page request
 * and attaches back, refresh and scroll listeners built with this activity. loadComments sends
 * whichever ids are present together with the page held in currentPage. When both a product and a
 * shop are given, the shop's figures replace the product's in the summary.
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

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.MallCommentAdapter;
import com.campus.model.CommentInfo;
import com.campus.model.CommentPageInfo;
import com.campus.model.ShopDetailsInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论详情
 */
public class CommentDetailActivity extends BaseActivity {

	static final String TAG = CommentDetailActivity.class.getSimpleName();

	// 标题
	private ImageView backButton;
	private TextView titleText;
	private TextView rightText;

	private TextView commentNumText;
	private RatingBar commentStarsBar;
	private TextView starsNumText;
	//评论
	PtrClassicFrameLayout refreshLayout;
	private ListView listView;
	LinearLayout footerView;
	CommentPageInfo pageInfo = new CommentPageInfo();
	/**
	 * Starts at 1; loadComments sends whatever value it holds at call time.
	 */
	int currentPage = 1;
	MallCommentAdapter commentAdapter;
	ArrayList<CommentInfo> commentList;

	private ShopProductionInfo productionInfo;
	private ShopDetailsInfo shopInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commentdetail);

		Bundle bundle = getIntent().getExtras();
		// Each extra is optional, so productionInfo, shopInfo or both may stay null.
		if (bundle != null && bundle.containsKey("production_info")) {
			productionInfo = (ShopProductionInfo) bundle.getSerializable("production_info");
		}
		if (bundle != null && bundle.containsKey("shop_info")) {
			shopInfo = (ShopDetailsInfo) bundle.getSerializable("shop_info");
		}
		initViews();
		initData();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		commentNumText = (TextView) findViewById(R.id.tvCommentNum_activity_commentdetail);
		commentStarsBar = (RatingBar) findViewById(R.id.rbStars_activity_commentdetail);
		starsNumText = (TextView) findViewById(R.id.tvStarsNum_activity_commentdetail);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_commentdetail);
		listView = (ListView) findViewById(R.id.lvContent_activity_commentdetail);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer, null);
	}

	private void initData() {
		titleText.setText("评论详情");
		rightText.setVisibility(View.GONE);
		// The footer is added before setAdapter, which older ListView versions require; it stays
		// hidden until made visible.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		commentList = new ArrayList<CommentInfo>();
		commentAdapter = new MallCommentAdapter(this, commentList);
		listView.setAdapter(commentAdapter);
		// The score comes from the intent data alone, so it shows before any network reply.
		showScore();
		loadComments();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new CommentDetailBackListener(this));
		refreshLayout.setPtrHandler(new CommentDetailPtrHandler(this));
		listView.setOnScrollListener(new CommentDetailScrollListener(this));
	}
	/**
	 * 获取评论列表
	 */
	final void loadComments() {
		Map<String, String> params = new HashMap<String, String>();
		// Both ids are optional; with neither, only page and signature are sent.
		if (productionInfo != null) {
			params.put("goods_id", productionInfo.goods_id);
		}
		if (shopInfo != null) {
			params.put("shop_id", shopInfo.shop_id);
		}
		params.put("page", currentPage + "");
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);

		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.commentListUrl,
				new CommentDetailResponseListener(this), new CommentDetailErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}
	/***
	 * 显示分数
	 */
	private void showScore() {
		String commentNumSt = "0";
		float commentScif = 0;
		// A count of "0" keeps the defaults, so the division never runs. Example: quality 40,
		// service 36 and count "10" give (40+36)/(10*2) = 3.8, the average of both ratings per
		// comment.
		if(productionInfo != null && !productionInfo.comment_num.equals("0")) {
			commentNumSt = productionInfo.comment_num;
			try {
				commentScif = (Float.parseFloat(productionInfo.comment_quality) + Float.parseFloat(productionInfo.comment_service)) / (Integer.parseInt(commentNumSt) * 2);
			} catch (NumberFormatException e) {
			}
		}
		if(shopInfo != null && !shopInfo.comment_num.equals("0")) {
			commentNumSt = shopInfo.comment_num;
			// Reset so that a failed shop parse shows 0 instead of keeping the product's score.
			commentScif = 0;
			try {
				commentScif = (Float.parseFloat(shopInfo.comment_quality) + Float.parseFloat(shopInfo.comment_service)) / (Integer.parseInt(commentNumSt) * 2);
			} catch (NumberFormatException e) {
			}
		}
		commentNumText.setText("评论(" + commentNumSt + ")");
		commentStarsBar.setRating(commentScif);
		// Shown as a float string, e.g. "3.8", or "0.0" when no score was computed.
		starsNumText.setText(commentScif + "");
	}

}
