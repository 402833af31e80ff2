/*
 * Opens the product details screen for hotGoods when the banner is tapped, passing its goods_id
 * with is_mall false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

/**
 * Opens the hot goods once it has loaded.
 */
class ChoicenessBannerClickListener implements View.OnClickListener {
	final ChoicenessFragment fragment;

	ChoicenessBannerClickListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A tap does nothing while goods_id is null; ChoicenessResponseParser replaces hotGoods
		// only when a reply carries hot goods.
		if (fragment.hotGoods.goods_id != null) {
			Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_id", fragment.hotGoods.goods_id);
			bundle.putBoolean("is_mall", false);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
	}
}
