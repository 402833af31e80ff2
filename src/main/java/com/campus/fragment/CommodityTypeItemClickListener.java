/*
 * Opens the product detail screen for a tapped product in the commodity type grid. It passes
 * is_mall=true, unlike the commodity list's handler, together with the product's goods_id.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ProductDetailsActivity;

class CommodityTypeItemClickListener implements AdapterView.OnItemClickListener {

	final CommodityTypeFragment fragment;

	CommodityTypeItemClickListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(fragment.getActivity(), ProductDetailsActivity.class);
		Bundle bundle=new Bundle();
		bundle.putBoolean("is_mall", true);
		// position indexes products directly, so the grid rows must match that list one to one.
		bundle.putString("goods_id", fragment.products.get(position).goods_id);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
	
}
