/*
 * Opens the product detail screen for a tapped commodity row, passing the row's goods_id and
 * is_mall=false as extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ProductDetailsActivity;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {

	final CommodityFragment fragment;

	CommodityItemClickListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(fragment.getActivity(), ProductDetailsActivity.class);
		Bundle bundle=new Bundle();
		// position is used as a direct index into goodsList, so the rows shown must match that
		// list one to one.
		bundle.putString("goods_id", fragment.goodsList.get(position).goods_id);
		bundle.putBoolean("is_mall", false);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
