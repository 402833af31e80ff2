/*
 * Opens MineStoreActivity with an OpenType extra of Mine, so that screen can tell this entry apart
 * from the one that passes Other. The open-store screen stays on the back stack.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenStoreMineClickListener implements View.OnClickListener {

	final OpenStoreActivity activity;

	OpenStoreMineClickListener(final OpenStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity,MineStoreActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("OpenType","Mine");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
