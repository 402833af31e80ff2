/*
 * Opens the address list with the flag express_select set to true, started for a result with
 * request code 6406, which reaches the activity's onActivityResult.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReceiveExpressAddressClickListener implements View.OnClickListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressAddressClickListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MineAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("express_select", true);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 6406);
	}

}
