/*
 * Routes the three buttons of an appointment order row to the fragment, choosing by the status
 * string of the order at the given position. The main button pays, confirms, opens the comment
 * screen or opens details. The detail button only cancels unpaid orders. The refund button only
 * opens the refund screen for orders in "bespeak". Every handler reads fragment.orderList
 * directly, so the position must index that list at the moment of the click.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.campus.activity.OrderCommentActivity;
import com.campus.activity.OrderDetailsActivity;
import com.campus.activity.RefundActivity;
import com.campus.adapter.OrderAdapter;

import java.io.Serializable;

class AppointmentActionListener implements OrderAdapter.OnOrderActionListener {

	final AppointmentTypeFragment fragment;

	AppointmentActionListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActionClick(int position) {
		// wait_pay pays, bespeak confirms the visit, wait_comment opens the comment screen, and any other
		// status opens details.
		if (this.fragment.orderList.get(position).status
				.equals("wait_pay")) {
			this.fragment.payOrder(position);
		} else if (this.fragment.orderList.get(position).status
				.equals("bespeak")) {
			this.fragment.confirmOrder(position);
		} else if (this.fragment.orderList.get(position).status
				.equals("wait_comment")) {
			Intent intent = new Intent(
					this.fragment.getActivity(),
					OrderCommentActivity.class);
			Bundle b = new Bundle();
			// The comment screen gets the order under "order_info", while the details branch below
			// uses "orderInfo"; each key has to match what its target screen reads.
			b.putSerializable("order_info",
					this.fragment.orderList.get(position));
			intent.putExtras(b);
			this.fragment.startActivity(intent);
		} else {
			// 订单详情
			Intent intent = new Intent(
					this.fragment.getActivity(),
					OrderDetailsActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("orderInfo",
					this.fragment.orderList.get(position));
			// This is the same false "is_delivery" flag that AppointmentItemClickListener sends,
			// so both ways into details carry identical extras.
			b.putBoolean("is_delivery", false);
			intent.putExtras(b);
			this.fragment.startActivity(intent);
		}
	}

	@Override
	public void onDetailClick(int position) {
		// For any status other than wait_pay, this button does nothing.
		if (this.fragment.orderList.get(position).status
				.equals("wait_pay")) {
			this.fragment.cancelOrder(position);
		}
	}

	@Override
	public void onRefundClick(int position) {
		if (this.fragment.orderList.get(position).status
				.equals("bespeak")) {
			Intent intent = new Intent(
					this.fragment.getActivity(),
					RefundActivity.class);
			// The cast selects the Serializable overload of putExtra; the key "order_info" matches
			// the one used for the comment screen.
			intent.putExtra("order_info",
					(Serializable) this.fragment.orderList.get(position));
			this.fragment.startActivity(intent);
		}
	}

}
