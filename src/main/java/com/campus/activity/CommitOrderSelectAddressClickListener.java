/*
 * Opens the address list screen with "order_select" set to true.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CommitOrderSelectAddressClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderSelectAddressClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MineAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("order_select",true);
		intent.putExtras(bundle);
		// The result comes back to the order screen's onActivityResult tagged with request code
		// 6401, so that code must match there for the result to be handled.
		activity.startActivityForResult(intent, 6401);
	}
}
