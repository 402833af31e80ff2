/*
 * Applies a goods type tapped in the commodity type fragment: it sets categoryId, marks the row
 * selected, requests products and invalidates the list so the selection redraws.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.config.AppConstants;

class GoodsTypeSelectListener implements AdapterView.OnItemClickListener {

	final CommodityTypeFragment fragment;

	GoodsTypeSelectListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		if (position == 0) {
			// Row 0, the all-goods entry, takes its id from GOODS_SPEC_LIST at the fragment's
			// position field.
			fragment.categoryId = AppConstants.GOODS_SPEC_LIST.get(fragment.position).id;
		} else {
			fragment.categoryId = fragment.goodsTypes.get(position).id;
		}

		fragment.goodsTypeAdapter.setSelectedPosition(position);
		fragment.loadProducts();

		fragment.goodsTypeAdapter.notifyDataSetInvalidated();

	}
}
