/*
 * Shows one status tab of delivery orders. onCreateView turns the order_delivery_type argument
 * into a status string and wires up the list, footer and listeners. onResume then loads page 1
 * through loadOrders, which sends status and page with the request. The order actions take a list
 * position and build their request from orders at call time, so orders must still match the rows.
 * Paying runs on its own thread and reports back through handler.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.OrderDeliveryAdapter;
import com.campus.model.OrderInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 送货订单的一个状态分页（"order_delivery_type" 0 待支付、1 待发货、2 待收货、3 已完成、4 退款）
 */
public class DeliveryTypeFragment extends Fragment {
	static final String TAG = DeliveryTypeFragment.class.getSimpleName();
	/**
	 * Indexed by the order_delivery_type argument, so that argument must be 0 to 4; any other
	 * value throws in onCreateView.
	 */
	private static final String[] STATUSES = { "wait_pay", "wait_delivery", "wait_receipt", "wait_comment", "refund" };

	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerView;

	ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
	OrderDeliveryAdapter orderAdapter;
	/**
	 * 1-based page number sent by loadOrders.
	 */
	int page = 1;
	private String status;

	Handler handler = new DeliveryPayResultHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ordertype, null);
		// getArguments() must carry order_delivery_type; the status is fixed for the life of this
		// view.
		status = STATUSES[getArguments().getInt("order_delivery_type")];
		refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrClassicFrameLayout_fragment_ordertype);
		listView = (ListView) view.findViewById(R.id.lvContent_fragment_ordertype);
		footerView = (LinearLayout) inflater.inflate(R.layout.footer, null);
		// The footer is added before setAdapter, which older ListView versions require, and it
		// starts hidden.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		orderAdapter = new OrderDeliveryAdapter(getActivity(), orders);
		listView.setAdapter(orderAdapter);

		refreshLayout.setPtrHandler(new DeliveryRefreshListener(this));
		listView.setOnScrollListener(new DeliveryScrollListener(this));
		listView.setOnItemClickListener(new DeliveryOrderItemClickListener(this));
		orderAdapter.setListener(new DeliveryOrderActionListener(this));
		return view;
	}

	// 回到此页（如从订单详情、评价返回）时重新加载第一页
	@Override
	public void onResume() {
		super.onResume();
		page = 1;
		// onResume also runs right after the first onCreateView, so this call is the first load as
		// well as every reload.
		loadOrders();
	}

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// An empty user_id is sent when none has been saved.
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		// order_type is always 1 in this fragment; status picks the tab's orders.
		params.put("order_type", "1");
		params.put("status", status);
		params.put("page", String.valueOf(page));
		// The same params map goes to the success listener, so the listener sees the page that was
		// requested.
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.orderListUrl,
				new DeliveryOrderListSuccessListener(this, params), new DeliveryOrderListErrorListener(this), params));
	}

	/**
	 * 取消订单前的提示
	 */
	final void popupTipWindow(int position) {
		new AlertDialog.Builder(getActivity()).setMessage("确定取消该订单吗？")
				.setPositiveButton("确定", new DeliveryCancelConfirmListener(this, position))
				.setNegativeButton("取消", null).show();
	}

	final void cancelOrder(int position) {
		// Unlike confirmReceipt, no progress dialog is shown for a cancel.
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.cancelOrderUrl,
				new DeliveryCancelSuccessListener(this), new DeliveryCancelErrorListener(this), orderParams(position)));
	}

	final void confirmReceipt(int position) {
		CampusApplication.showProgressDialog(getActivity());
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.confirmOrderUrl,
				new DeliveryActionSuccessListener(this), new DeliveryDismissErrorListener(this), orderParams(position)));
	}

	// 再次付款：取支付单号后去支付
	final void payOrder(int position) {
		// The success listener gets the position as well as the reply.
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.againPayUrl,
				new DeliveryCommitSuccessListener(this, position), new DeliveryCommitErrorListener(this),
				orderParams(position)));
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void pay(String paySn, OrderInfo order, String payPrice) {
		// Example: paySn P1, order_sn S1 and payPrice 9.90 give
		// out_trade_no="P1"&subject="S1"&total_fee="9.90"; each value is quoted and the order
		// number serves as the subject.
		String payInfo = "out_trade_no=\"" + paySn + "\"&subject=\"" + order.order_sn + "\"&total_fee=\"" + payPrice + "\"";
		new Thread(new PayRunnable(this, payInfo)).start();
	}

	private Map<String, String> orderParams(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		// Reads orders at call time, so position must be valid for the current list, or get throws
		// IndexOutOfBoundsException.
		params.put("order_sn", orders.get(position).order_sn);
		return params;
	}
}
