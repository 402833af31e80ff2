/*
 * Opens the shop detail screen for a tapped mall shop row, with is_mall set to true and that
 * shop's shop_id as extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ShopDetailActivity;

class MallStoreItemClickListener implements AdapterView.OnItemClickListener {
	final MallStoreFragment fragment;
	MallStoreItemClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the shop list, such as a row at index shops.size(), are ignored, so the
		// get below stays in range.
		if (position >= fragment.shops.size()) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), ShopDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_mall", true);
		bundle.putString("shop_id", fragment.shops.get(position).shop_id);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}

}
