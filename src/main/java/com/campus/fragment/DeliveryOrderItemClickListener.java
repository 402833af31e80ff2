/*
 * Opens OrderDetailsActivity for a tapped delivery order row, passing the whole order as
 * "orderInfo" and is_delivery set to true.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.OrderDetailsActivity;

import java.io.Serializable;

class DeliveryOrderItemClickListener implements AdapterView.OnItemClickListener {
    final DeliveryTypeFragment deliveryFragment;

    DeliveryOrderItemClickListener(DeliveryTypeFragment deliveryFragment) {
        this.deliveryFragment = deliveryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions at or past the end of orders are ignored; for example with 10 orders, a tap
        // reported at position 10 returns without launching.
        if (position >= deliveryFragment.orders.size()) {
            return;
        }
        Intent intent = new Intent(deliveryFragment.getActivity(), OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The key here is "orderInfo", while the action listener's details launch sends "order_sn"
        // instead.
        bundle.putSerializable("orderInfo", (Serializable) deliveryFragment.orders.get(position));
        bundle.putBoolean("is_delivery", true);
        intent.putExtras(bundle);
        deliveryFragment.startActivity(intent);
    }
}
