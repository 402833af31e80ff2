/*
 * Click handler for the hot-goods block: it reads hotCommodity and opens ProductDetailsActivity
 * with that goods id and is_mall set to false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

class CommodityHotClickListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityHotClickListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		// Requires hotCommodity to be set; a null goods_id makes the click do nothing.
		if (this.fragment.hotCommodity.goods_id != null) {
			Intent intent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_id", this.fragment.hotCommodity.goods_id);
			bundle.putBoolean("is_mall", false);
			intent.putExtras(bundle);
			this.fragment.startActivity(intent);
		}
	}
}
