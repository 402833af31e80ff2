/*
 * Opens product details for the grid cell at the tapped position, taking the goods from
 * productList, the list whose changes are reported to the grid adapter.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

/**
 * Opens the tapped goods of the grid.
 */
class ChoicenessGridItemClickListener implements AdapterView.OnItemClickListener {
	final ChoicenessFragment fragment;

	ChoicenessGridItemClickListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
		Bundle bundle = new Bundle();
		// position indexes productList directly, so the list must still match what the grid shows.
		// Unlike the other Choiceness listeners, this one sends is_mall true.
		bundle.putString("goods_id", fragment.productList.get(position).goods_id);
		bundle.putBoolean("is_mall", true);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
