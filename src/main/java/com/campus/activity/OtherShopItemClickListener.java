/*
 * Item click listener for the other-shop list. Its onItemClick is empty, so tapping a shop row has
 * no effect.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class OtherShopItemClickListener implements AdapterView.OnItemClickListener {

	final OtherShopActivity activity;

	OtherShopItemClickListener(final OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

	}

}
