/*
 * Opens the shopping cart screen from the dormitory market, tagging the intent with isFrom "Dor"
 * so the cart screen can read which screen opened it.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class DormitoryCartClickListener implements View.OnClickListener {
	final DormitorySMActivity activity;

	DormitoryCartClickListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, com.campus.activity.ShoppingCartActivity.class);
		intent.putExtra("isFrom", "Dor");
		activity.startActivity(intent);
	}
}
