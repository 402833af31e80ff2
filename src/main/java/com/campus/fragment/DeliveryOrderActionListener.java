/*
 * Routes the three buttons of each delivery order row by the order's status string: the next
 * button pays, confirms receipt, opens the comment screen or opens details; the main button offers
 * cancellation while unpaid; the prev button opens the refund screen while the order awaits
 * delivery or receipt. Every branch reads deliveryFragment.orders at the given position, so
 * positions must match that list.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.campus.activity.OrderCommentActivity;
import com.campus.activity.OrderDetailsActivity;
import com.campus.activity.RefundActivity;
import com.campus.adapter.OrderDeliveryAdapter;

import java.io.Serializable;

class DeliveryOrderActionListener implements OrderDeliveryAdapter.OrderActionListener {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryOrderActionListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    /**
     * Pending payment goes to payment, pending receipt confirms receipt, pending comment
     * opens the comment screen, and any other status opens the details screen.
     */
    @Override
    public void onNextClick(int position) {
        // Statuses are matched as exact strings; for example "wait_receipt" fails this first test
        // and reaches confirmReceipt.
        if (deliveryFragment.orders.get(position).status.equals("wait_pay")) {
            deliveryFragment.payOrder(position);
        } else if (deliveryFragment.orders.get(position).status.equals("wait_receipt")) {
            deliveryFragment.confirmReceipt(position);
        } else if (deliveryFragment.orders.get(position).status.equals("wait_comment")) {
            //跳转到评论界面
            Intent intent = new Intent(deliveryFragment.getActivity(), OrderCommentActivity.class);
            Bundle bundle = new Bundle();
            // The order object is cast to Serializable and passed whole under "order_info".
            bundle.putSerializable("order_info", (Serializable) deliveryFragment.orders.get(position));
            intent.putExtras(bundle);
            deliveryFragment.startActivity(intent);
        } else {
            Intent intent = new Intent(deliveryFragment.getActivity(), OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Details receives only the order_sn plus is_delivery set to true, unlike the comment
            // screen, which gets the whole order.
            bundle.putString("order_sn", deliveryFragment.orders.get(position).order_sn);
            bundle.putBoolean("is_delivery", true);
            intent.putExtras(bundle);
            deliveryFragment.startActivity(intent);
        }
    }

    @Override
    public void onMainClick(int position) {
        // Any status other than "wait_pay" makes this button do nothing.
        if (deliveryFragment.orders.get(position).status.equals("wait_pay")) {
            //取消订单
            deliveryFragment.popupTipWindow(position);
            Log.i("asdfgasdfgsadf", position + "");
        }
    }

    @Override
    public void onPrevClick(int position) {
        // Refunds are offered only for "wait_delivery" and "wait_receipt"; any other status
        // ignores the tap.
        if (deliveryFragment.orders.get(position).status.equals("wait_delivery") || deliveryFragment.orders.get(position).status.equals("wait_receipt")) {

            //申请退款
            Intent intent = new Intent(deliveryFragment.getActivity(), RefundActivity.class);
            // Here the order goes in as an intent extra directly rather than through a Bundle; the
            // key is "order_info" in both cases.
            intent.putExtra("order_info", (Serializable) deliveryFragment.orders.get(position));
            deliveryFragment.startActivity(intent);
        }
    }
}
