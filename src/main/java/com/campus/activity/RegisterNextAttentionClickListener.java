/*
 * Opens AttentionActivity for a result; request code 5641 lets onActivityResult tell its reply
 * from the school picker's 5640.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class RegisterNextAttentionClickListener implements View.OnClickListener {

	final RegisterNextActivity activity;
	
	RegisterNextAttentionClickListener(RegisterNextActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttentionActivity.class);
		activity.startActivityForResult(intent, 5641);
	}

}
