/*
 * Lets a user rate and review every item of an order passed in the launching Intent under the key
 * order_info. One inflated row per order item is added to the container, and its views are kept in
 * a CommentItem holder. On submit, collectComments validates every row and builds one
 * CommentGoodsInfo per item. submitComments then serialises them to JSON and posts them through
 * the shared request queue.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;
import com.campus.model.CommentGoodsInfo;
import com.campus.model.OrderGoodsInfo;
import com.campus.model.OrderInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderCommentActivity extends BaseActivity {

	static final String TAG = OrderCommentActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView;
	private TextView rightView;
	private LinearLayout itemContainer;
	private TextView submitView;

	/**
	 * Row holders in the same order as order.OrderGoods, so index i in one list matches index i in
	 * the other.
	 */
	private ArrayList<CommentItem> itemHolders;

	private OrderInfo order;
	private ArrayList<CommentGoodsInfo> comments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordercomment);

		Bundle bundle = getIntent().getExtras();
		// order stays null if the Intent carries no extras.
		if (bundle != null) {
			order = (OrderInfo) bundle.getSerializable("order_info");
		}

		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightView = (TextView) findViewById(R.id.tvRight_base_title);
		itemContainer = (LinearLayout) findViewById(R.id.llCommentItem_activity_ordercomment);
		submitView = (TextView) findViewById(R.id.tvSubmit_activity_ordercomment);
	}

	private void initData() {
		titleView.setText("评价");
		rightView.setVisibility(View.INVISIBLE);
		itemHolders = new ArrayList<OrderCommentActivity.CommentItem>();
		comments = new ArrayList<CommentGoodsInfo>();
		addCommentItems();
	}

	private void initListeners() {
		backButton.setOnClickListener(new OrderCommentBackClickListener(this));
		submitView.setOnClickListener(new OrderCommentSubmitClickListener(this));
	}

	private void addCommentItems() {
		// Rows are inflated with no parent, so each one is attached only by the addView call at
		// the end of its loop pass.
		itemContainer.removeAllViews();
		for (OrderGoodsInfo good : order.OrderGoods) {
			LinearLayout item = (LinearLayout) View.inflate(this,
					R.layout.ordercomment_item, null);
			TextView goodsName = (TextView) item
					.findViewById(R.id.tvCommentGoods_ordercomment_item);
			EditText comment = (EditText) item
					.findViewById(R.id.etComment_ordercomment_item);
			RatingBar qualityBar = (RatingBar) item
					.findViewById(R.id.rbStars1_ordercomment_item);
			RatingBar serviceBar = (RatingBar) item
					.findViewById(R.id.rbStars2_ordercomment_item);

			goodsName.setText(good.goods_name);

			CommentItem holder = new CommentItem();
			holder.layout = item;
			holder.goodsNameView = goodsName;
			holder.commentInput = comment;
			holder.qualityBar = qualityBar;
			holder.serviceBar = serviceBar;
			itemHolders.add(holder);

			itemContainer.addView(item);
		}
	}

	final void collectComments() {
		// drop comments left over from an earlier, unfinished submit
		comments.clear();
		// Validation stops at the first bad row with a single toast and no request sent. Rows
		// already converted stay in comments until the clear at the next attempt.
		for (int i = 0; i < itemHolders.size(); i++) {
			CommentItem holder = itemHolders.get(i);
			// Length is measured after trimming: 240 characters pass, 241 fail, and
			// whitespace-only text counts as empty.
			if (holder.commentInput.getText().toString().trim().equals("")
					|| holder.commentInput.getText().toString().trim().length() > 240) {
				ToastUtil
						.showShort(OrderCommentActivity.this, "请输入240字以内的评论");
				return;
			}
			// A rating of exactly 0 on either bar rejects the row; any nonzero rating is accepted.
			if (holder.qualityBar.getRating() == 0 || holder.serviceBar.getRating() == 0) {
				ToastUtil
						.showShort(OrderCommentActivity.this, "评论分数必须大于 0");
				return;
			}
			CommentGoodsInfo comment = new CommentGoodsInfo();
			// RatingBar ratings are floats, so concatenating with an empty string yields text like
			// 4.0 rather than 4.
			comment.comment_quality = holder.qualityBar.getRating() + "";
			comment.comment_service = holder.serviceBar.getRating() + "";
			comment.content = holder.commentInput.getText().toString().trim();
			// Looks up the item by position i, which depends on itemHolders having been filled in
			// the same order as order.OrderGoods.
			comment.order_goods_id = order.OrderGoods.get(i).id;

			comments.add(comment);
		}
		submitComments();
	}

	private void submitComments() {
		Map<String, String> map = new HashMap<String, String>();
		// The signature constant is sent as an ordinary form field next to the comment JSON.
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		map.put("comment_goods", buildCommentJson());
		LogUtil.logDebug(TAG, map.get("comment_goods"));
		SignedJsonObjectRequest jsObjRequest = new SignedJsonObjectRequest(ApiEndpoints.addCommentUrl,
				new OrderCommentResponseListener(OrderCommentActivity.this),
				new OrderCommentErrorListener(OrderCommentActivity.this), map);
		CampusApplication.requestQueue.add(jsObjRequest);
	}

	private class CommentItem {
		LinearLayout layout;
		TextView goodsNameView;
		EditText commentInput;
		RatingBar qualityBar;
		RatingBar serviceBar;
	}

	/**
	 * Produces a JSON array with one object per comment, for example
	 * [{"content":"good","comment_quality":"4.0",...}]. HashMap gives no fixed key order within
	 * each object.
	 */
	private String buildCommentJson() {
		Gson gson =  new Gson();
		ArrayList<Object> list = new ArrayList<Object>();
		for (CommentGoodsInfo c : comments) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order_goods_id", c.order_goods_id);
			map.put("content", c.content);
			map.put("comment_service", c.comment_service);
			map.put("comment_quality", c.comment_quality);
			list.add(map);
		}
		return gson.toJson(list);
	}

}
