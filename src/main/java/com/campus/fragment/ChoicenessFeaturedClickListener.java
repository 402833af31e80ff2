/*
 * Opens product details for newGoods when the featured view is tapped, with is_mall false, in the
 * same way the banner listener does for hotGoods.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

/**
 * Opens the newest goods once it has loaded.
 */
class ChoicenessFeaturedClickListener implements View.OnClickListener {
	final ChoicenessFragment fragment;

	ChoicenessFeaturedClickListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A tap does nothing while goods_id is null; newGoods is replaced only when a reply parsed
		// by ChoicenessResponseParser carries new goods.
		if (fragment.newGoods.goods_id != null) {
			Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_id", fragment.newGoods.goods_id);
			bundle.putBoolean("is_mall", false);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
	}
}
