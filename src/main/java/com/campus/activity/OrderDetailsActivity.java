/*
 * Shows one order and drives its next action. onCreate takes the order from the intent, either as
 * a full order shown at once or as a bare order number, and in both cases asks the server for the
 * order details. showOrderStatus fills the views and picks the buttons from the status. The button
 * listeners call confirmReceipt or cancelOrder, which send signed requests built by orderParams.
 * pay hands an Alipay order string to a worker thread, and the result comes back through handler.
 */
package com.campus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.OrderInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情：由 "orderInfo"（订单）或 "order_sn" 打开；待支付可去支付或取消，待收货、预约中可确认
 */
public class OrderDetailsActivity extends BaseActivity {
	static final String TAG = OrderDetailsActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	private TextView statusView, orderSnView, shopNameView, userView, timeView, goodsView, priceView;
	private TextView firstButton, secondButton;

	/**
	 * Package-visible, unlike the views. It stays null when the screen opens with only "order_sn",
	 * and both showOrderStatus and confirmReceipt dereference it, so neither may run until it is
	 * set.
	 */
	OrderInfo currentOrder;
	private String orderSn;

	/**
	 * OrderDetailsPayRunnable sends the payment result here as a Message instead of touching the
	 * activity's views from its worker thread.
	 */
	Handler handler = new OrderDetailsPayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetails);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		statusView = (TextView) findViewById(R.id.tvStatus_activity_orderdetails);
		orderSnView = (TextView) findViewById(R.id.tvOrderSn_activity_orderdetails);
		shopNameView = (TextView) findViewById(R.id.tvShopName_activity_orderdetails);
		userView = (TextView) findViewById(R.id.tvUser_activity_orderdetails);
		timeView = (TextView) findViewById(R.id.tvTime_activity_orderdetails);
		goodsView = (TextView) findViewById(R.id.tvGoods_activity_orderdetails);
		priceView = (TextView) findViewById(R.id.tvPrice_activity_orderdetails);
		firstButton = (TextView) findViewById(R.id.tvFirst_activity_orderdetails);
		secondButton = (TextView) findViewById(R.id.tvSecond_activity_orderdetails);

		titleText.setText("订单详情");
		rightText.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new OrderDetailsBackClickListener(this));
		firstButton.setOnClickListener(new OrderDetailsFirstClickListener(this));
		secondButton.setOnClickListener(new OrderDetailsSecondClickListener(this));

		// A passed order is shown straight away and its order_sn reused. Otherwise only "order_sn"
		// is known, and the detail views keep their layout contents until currentOrder is set and
		// showOrderStatus runs.
		Bundle bundle = getIntent().getExtras();
		currentOrder = (OrderInfo) bundle.getSerializable("orderInfo");
		if (currentOrder != null) {
			orderSn = currentOrder.order_sn;
			showOrderStatus();
		} else {
			orderSn = bundle.getString("order_sn");
		}

		// The detail request is sent on both paths, so even a passed order is refreshed from the
		// server. orderSn must already be assigned here because orderParams reads it.
		Map<String, String> params = orderParams();
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.orderDetailUrl,
				new OrderDetailsInfoResponseListener(this), new OrderDetailsInfoErrorListener(this), params));
	}

	/**
	 * 显示订单，按状态给出按钮
	 */
	final void showOrderStatus() {
		orderSnView.setText("订单号：" + currentOrder.order_sn);
		shopNameView.setText(currentOrder.Shop == null ? "" : currentOrder.Shop.shop_name);
		// Order type "2" shows only the diner count in the user line. Every other type shows name
		// and phone, with the address on a second line.
		if ("2".equals(currentOrder.order_type)) {
			userView.setText(currentOrder.dinner_num + "人");
		} else {
			userView.setText(currentOrder.user_name + " " + currentOrder.user_phone + "\n" + currentOrder.user_address);
		}
		timeView.setText(currentOrder.user_time);
		// Goods are joined one per line with no trailing newline: two goods A×1 and B×3 give "A
		// x1\nB x3". A null goods list leaves the text empty.
		StringBuilder goods = new StringBuilder();
		if (currentOrder.OrderGoods != null) {
			for (int i = 0; i < currentOrder.OrderGoods.size(); i++) {
				goods.append(currentOrder.OrderGoods.get(i).goods_name).append(" x")
						.append(currentOrder.OrderGoods.get(i).goods_num);
				if (i < currentOrder.OrderGoods.size() - 1) {
					goods.append("\n");
				}
			}
		}
		goodsView.setText(goods.toString());
		priceView.setText("￥" + currentOrder.pay_price);

		// Visibility is reset before the status checks, so a repeated call after a status change
		// never keeps a button from the previous status.
		firstButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.GONE);
		if (currentOrder.status.equals("wait_pay")) {
			statusView.setText("待支付");
			firstButton.setText("去支付");
			secondButton.setText("取消订单");
			secondButton.setVisibility(View.VISIBLE);
		} else if (currentOrder.status.equals("wait_receipt")) {
			statusView.setText("待收货");
			firstButton.setText("确认收货");
		} else if (currentOrder.status.equals("bespeak")) {
			statusView.setText("预约中");
			firstButton.setText("确定消费");
		} else {
			// Statuses with no action hide both buttons. Any status not matched below, including
			// unknown ones, is shown as 已取消.
			firstButton.setVisibility(View.GONE);
			if (currentOrder.status.equals("wait_delivery")) {
				statusView.setText("待发货");
			} else if (currentOrder.status.equals("wait_comment")) {
				statusView.setText("已完成");
			} else if (currentOrder.status.equals("refund")) {
				statusView.setText("退款");
			} else {
				statusView.setText("已取消");
			}
		}
	}

	/**
	 * 第一个按钮：待支付时取支付单号去支付，否则确认收货（预约订单为确定消费）
	 */
	final void confirmReceipt() {
		// A pending payment asks againPayUrl for a pay number, with no progress dialog. Every
		// other status sends confirmOrderUrl with a dialog and reuses the cancel listeners for the
		// reply, so confirm and cancel share one result path.
		if (currentOrder.status.equals("wait_pay")) {
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.againPayUrl,
					new OrderPayResponseListener(this), new OrderPayErrorListener(this), orderParams()));
		} else {
			CampusApplication.showProgressDialog(this);
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.confirmOrderUrl,
					new OrderCancelResponseListener(this), new OrderCancelErrorListener(this), orderParams()));
		}
	}

	final void cancelOrder() {
		CampusApplication.showProgressDialog(this);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.cancelOrderUrl,
				new OrderCancelResponseListener(this), new OrderCancelErrorListener(this), orderParams()));
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void pay(String paySn, String payPrice) {
		// Each value is wrapped in double quotes and the pairs are joined with &. For example,
		// paySn "P1", orderSn "S1" and payPrice "9.90" give
		// out_trade_no="P1"&subject="S1"&total_fee="9.90".
		String payInfo = "out_trade_no=\"" + paySn + "\"&subject=\"" + orderSn + "\"&total_fee=\"" + payPrice + "\"";
		new Thread(new OrderDetailsPayRunnable(this, payInfo)).start();
	}

	/**
	 * A new map is built on every call, so confirmReceipt and cancelOrder each send their own
	 * copy. A user_id missing from preferences is sent as an empty string.
	 */
	private Map<String, String> orderParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("order_sn", orderSn);
		return params;
	}
}
