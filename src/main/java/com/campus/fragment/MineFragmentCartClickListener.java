/*
 * Opens the shopping cart screen from the mine fragment on a tap, with no login check and no
 * extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.ShoppingCartActivity;

class MineFragmentCartClickListener implements View.OnClickListener {
	final MineFragment fragment;
	MineFragmentCartClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), ShoppingCartActivity.class);
		fragment.startActivity(intent);
	}

}
