/*
 * Shows one status tab of appointment orders as a paged, pull-to-refresh list and runs the order
 * actions its adapter raises. onCreateView turns its tab index into a status string and wires the
 * list, footer and listeners. onResume resets page to 1 and requests the list, so each return to
 * the tab reloads from the start. payOrder, confirmOrder and cancelOrder post Volley requests
 * keyed by the order_sn at a list position. payWithAlipay pays on a worker thread whose result
 * comes back through handler.
 */
package com.campus.fragment;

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
import com.campus.adapter.OrderAdapter;
import com.campus.model.OrderInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约订单的一个状态分页（"order_appointment_type" 0 待支付、1 预约中、2 已完成、3 退款）
 */
public class AppointmentTypeFragment extends Fragment {
	static final String TAG = AppointmentTypeFragment.class.getSimpleName();
	/**
	 * Indexed by the order_appointment_type argument, so tab 2 requests status wait_comment; the
	 * order must match AppointmentFragment's titles.
	 */
	private static final String[] STATUSES = { "wait_pay", "bespeak", "wait_comment", "refund" };

	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerView;

	ArrayList<OrderInfo> orderList = new ArrayList<OrderInfo>();
	OrderAdapter orderAdapter;
	/**
	 * Page sent by loadOrders; setupList resets it to 1.
	 */
	int page = 1;
	private String status;

	/**
	 * Created when the fragment is constructed, so it is bound to that thread's looper and
	 * receives the Alipay result with what set to 1.
	 */
	Handler handler = new PayResultHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ordertype, null);
		// This throws when there are no arguments; a missing key reads as 0, and an index above 3
		// throws.
		status = STATUSES[getArguments().getInt("order_appointment_type")];
		refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrClassicFrameLayout_fragment_ordertype);
		listView = (ListView) view.findViewById(R.id.lvContent_fragment_ordertype);
		footerView = (LinearLayout) inflater.inflate(R.layout.footer, null);
		// Footer added before setAdapter and kept hidden at first.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		orderAdapter = new OrderAdapter(getActivity(), orderList);
		listView.setAdapter(orderAdapter);

		// The listeners get this fragment so they can reach its package-visible fields and final
		// methods.
		refreshLayout.setPtrHandler(new AppointmentRefreshHandler(this));
		listView.setOnScrollListener(new AppointmentScrollListener(this));
		listView.setOnItemClickListener(new AppointmentItemClickListener(this));
		orderAdapter.setListener(new AppointmentActionListener(this));
		return view;
	}

	// 回到此页时重新加载第一页
	@Override
	public void onResume() {
		super.onResume();
		// onResume also follows the first onCreateView, so this is the initial load as well and no
		// separate one is needed.
		setupList();
	}

	final void setupList() {
		page = 1;
		loadOrders();
	}

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// An empty user_id is sent when none is stored.
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("order_type", "2");
		params.put("status", status);
		params.put("page", String.valueOf(page));
		// The success listener gets the same map, which holds the page and status this request was
		// built with even if page changes before the response arrives.
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.orderListUrl,
				new AppointmentListSuccessListener(this, params), new AppointmentListErrorListener(this), params));
	}

	// 再次付款：取支付单号后去支付
	final void payOrder(int position) {
		// Unlike confirmOrder, no progress dialog is shown while paying or cancelling.
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.againPayUrl,
				new AppointmentPayResponseListener(this, position), new AppointmentErrorListener(this),
				orderParams(position)));
	}

	// 确定消费
	final void confirmOrder(int position) {
		CampusApplication.showProgressDialog(getActivity());
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.confirmOrderUrl,
				new AppointmentSuccessListener(this), new AppointmentConfirmErrorListener(this), orderParams(position)));
	}

	final void cancelOrder(int position) {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.cancelOrderUrl,
				new AppointmentCancelResponseListener(this), new AppointmentRequestErrorListener(this),
				orderParams(position)));
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void payWithAlipay(String paySn, OrderInfo order, String payPrice) {
		// Each value is wrapped in quotes. paySn 123, order_sn A1 and payPrice 9.90 give
		// out_trade_no="123"&subject="A1"&total_fee="9.90".
		String payInfo = "out_trade_no=\"" + paySn + "\"&subject=\"" + order.order_sn + "\"&total_fee=\"" + payPrice + "\"";
		new Thread(new AppointmentPayRunnable(this, payInfo)).start();
	}

	private Map<String, String> orderParams(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		// position indexes orderList directly, so it must be a data index that is still valid when
		// the action runs. The list has only a footer, so list and data positions coincide.
		params.put("order_sn", orderList.get(position).order_sn);
		return params;
	}
}
