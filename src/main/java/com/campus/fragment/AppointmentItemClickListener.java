/*
 * Opens OrderDetailsActivity for a tapped appointment row, passing that order under "orderInfo"
 * with "is_delivery" false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.OrderDetailsActivity;

class AppointmentItemClickListener implements AdapterView.OnItemClickListener {

	final AppointmentTypeFragment fragment;

	AppointmentItemClickListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or past the size of orderList belong to rows that are not orders, such as a
		// footer row, so they are ignored.
		if (position >= this.fragment.orderList.size()) {
			return;
		}
		Intent intent = new Intent(
				this.fragment.getActivity(),
				OrderDetailsActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("orderInfo",
				this.fragment.orderList.get(position));
		b.putBoolean("is_delivery", false);
		intent.putExtras(b);
		this.fragment.startActivity(intent);
	}

}
