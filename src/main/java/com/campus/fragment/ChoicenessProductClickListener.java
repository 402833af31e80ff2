/*
 * Opens product details for the horizontalList entry at the index fixed when the listener was
 * built, with is_mall false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ProductDetailsActivity;

/**
 * Opens the goods at one index of the horizontal row.
 */
class ChoicenessProductClickListener implements View.OnClickListener {
	final ChoicenessFragment fragment;
	private final int index;

	ChoicenessProductClickListener(ChoicenessFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
		Bundle bundle = new Bundle();
		// ChoicenessResponseParser rebuilds horizontalList with the new goods first and the hot
		// goods second. Index 0 therefore holds the new goods only when the reply included them.
		bundle.putString("goods_id", fragment.horizontalList.get(index).goods_id);
		bundle.putBoolean("is_mall", false);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
