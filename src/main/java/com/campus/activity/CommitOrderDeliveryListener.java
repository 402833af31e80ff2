/*
 * Applies the shipping method picked from choosePopup. The chosen text is shown, and comparing it
 * with the two option literals sets orderType, toggles the delivery and appointment sections,
 * re-renders the cart, and recomputes sendPriceTotal. The fee is shown only for orderType "1".
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

import com.campus.model.CartShoppingInfo;

import java.math.BigDecimal;

class CommitOrderDeliveryListener implements
		AdapterView.OnItemClickListener {

	final CommitOrderActivity activity;

	CommitOrderDeliveryListener(
			CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		activity.shippingMethodView
				.setText(activity.chooseItems.get(position));
		if (activity.chooseItems.get(position).equals(
				"送货上门")) {
			activity.orderType = "1";
			activity.deliveryPriceView
					.setVisibility(View.VISIBLE);
			activity.doorToDoorPart
					.setVisibility(View.VISIBLE);
			activity.appointmentPart
					.setVisibility(View.GONE);
			activity.renderCartList();
			activity.sendPriceTotal = 0.0d;
			// The fee adds send_price times goods_num in BigDecimal for each cart item whose
			// is_free_send is "1". Example: prices "2.5" and "1" with quantities 2 and 3 give 5.0
			// + 3.0 = 8.0.
			for (CartShoppingInfo item : activity.cartList) {
				if (item.goods.is_free_send
						.equals("1")) {
					try {
						activity.sendPriceTotal = BigDecimal.valueOf(activity.sendPriceTotal).add(new BigDecimal(item.goods_school_relation.send_price)
								.multiply(BigDecimal.valueOf(Integer
										.parseInt(item.goods_num)))).doubleValue();
					} catch (NumberFormatException e) {
						// An unparsable price or quantity throws NumberFormatException, from
						// either BigDecimal or parseInt, and that item then adds nothing.
						activity.sendPriceTotal += 0.0;
					}
				}
			}
			activity.deliveryPriceView.setText("配送费:￥"
					+ String.valueOf(activity.sendPriceTotal));
		} else if (activity.chooseItems.get(position)
				.equals("预约到店")) {
			activity.orderType = "2";
			activity.deliveryPriceView
					.setVisibility(View.GONE);
			activity.doorToDoorPart
					.setVisibility(View.GONE);
			activity.appointmentPart
					.setVisibility(View.VISIBLE);
			activity.sendPriceTotal = 0.0d;
			activity.renderCartList();
		}
		// Any other text leaves the order settings as they were but still closes the popup.
		activity.choosePopup.dismiss();
	}
}
