/*
 * Click handler for the newest-goods block filled by CommodityBannerSuccessListener; it opens
 * ProductDetailsActivity for newCommodity with is_mall set to false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

class CommodityDetailClickListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityDetailClickListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		// Nothing opens while goods_id is null, and newCommodity itself must already be set or
		// this line throws NullPointerException.
		if (this.fragment.newCommodity.goods_id != null) {
			Intent intent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_id", this.fragment.newCommodity.goods_id);
			bundle.putBoolean("is_mall", false);
			intent.putExtras(bundle);
			this.fragment.startActivity(intent);
		}
	}
}
